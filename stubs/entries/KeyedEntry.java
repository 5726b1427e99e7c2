// Stand-in for an unidentified library entry that app/wheel/spin/OrderComparatorCopy kind 4 orders by key (a compareBy comparator).
package entries;

public final class KeyedEntry {
    public Comparable key;
}
