// Stand-in for the holder that the library copies in app/measurement/bridge read their host from
// (androidx.recyclerview's ChildHelper.Callback and a dagger instance factory, merged by R8): it
// holds one value.
package shared;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
