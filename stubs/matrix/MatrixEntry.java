// Stand-in for recyclerview's DiffUtil.Diagonal (package-private, and newer than this build's recyclerview) that app/wheel/spin/OrderComparatorCopy kind 8 orders by column.
package matrix;

public final class MatrixEntry {
    public int column;
}
