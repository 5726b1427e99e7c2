// Stand-in for androidx.arch.core's SafeIterableMap (its start, end and size are not public there) as
// app/state/StateRegistry fills it: first entry z, last entry A, size C; b(key) finds an entry.
package r;

public final class f_2 {
    public c_2 z;
    public c_2 A;
    public int C;

    public c_2 b(Object key) {
        for (c_2 entry = z; entry != null; entry = entry.B) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
