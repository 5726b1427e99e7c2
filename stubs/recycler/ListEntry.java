// Stand-in for recyclerview's GapWorker.Task (package-private there) as app/wheel/spin/OrderComparatorCopy kind 11 orders it: the recycler view (null when unused), whether it is needed next frame, its velocity weight and its distance order.
package recycler;

public final class ListEntry {
    public Object recycler;
    public boolean flag;
    public int weight;
    public int order;
}
