// Stand-in for an unidentified library entry that app/wheel/spin/OrderComparatorCopy's default kind orders by weight.
package sorting;

public final class SortItem {
    public int weight;
}
