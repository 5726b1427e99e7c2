// Stand-in for Room's androidx.room.concurrent.FileLock (Room 2.7+, not in this build) as
// util/filelock/NamedLockHandle uses it: the name of the lock file.
package support;

public final class FileLockInfo {
    public String fileName;
}
