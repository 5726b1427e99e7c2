// Stand-in for an unidentified library entry that app/wheel/spin/OrderComparatorCopy kind 3 orders by label (a compareBy comparator).
package entries;

public final class LabeledEntry {
    public Comparable label;
}
