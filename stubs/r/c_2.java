// Stand-in for androidx.arch.core's SafeIterableMap.Entry (its links are package-private there) as
// app/state/StateRegistry links it: key, value A, next B, previous C.
package r;

public final class c_2 {
    public final Object key;
    public final Object A;
    public c_2 B;
    public c_2 C;

    public c_2(Object key, Object value) {
        this.key = key;
        this.A = value;
    }
}
