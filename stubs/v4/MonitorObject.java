// Stand-in for Room's androidx.room.concurrent.SynchronizedObject (Room 2.7+, not in this build) as
// util/filelock/NamedLockHandle uses it: a plain monitor. R8 merged it with other classes, told apart
// by the kind.
package v4;

public final class MonitorObject {
    public final int kind;

    public MonitorObject(int kind) {
        this.kind = kind;
    }
}
