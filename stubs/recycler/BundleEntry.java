// Stand-in for an unidentified library entry that app/wheel/spin/OrderComparatorCopy kind 10 orders by primary, then secondary.
package recycler;

public final class BundleEntry {
    public int primary;
    public int secondary;
}
