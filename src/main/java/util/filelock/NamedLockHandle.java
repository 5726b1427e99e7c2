package util.filelock;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import support.FileLockInfo;

import v4.MonitorObject;

/**
 * Per-name lock that pairs an in-process {@link ReentrantLock} with an optional lock file
 * description named after the lock.
 */
public final class NamedLockHandle {

    /**
     * Guards creation of the per-name locks.
     */
    public static final MonitorObject guard = new MonitorObject(24);

    /**
     * Maps each name to its ReentrantLock. It is read and written only while holding guard, and
     * nothing here removes entries, so each distinct name keeps its lock for the life of the
     * process.
     */
    public static final LinkedHashMap locks = new LinkedHashMap();

    /**
     * Per-name in-process lock, shared by every handle created for the same name.
     */
    public final ReentrantLock threadLock;

    /**
     * If non-null, describes the lock file "name.lck" for this name.
     */
    public final FileLockInfo lockFile;

    public NamedLockHandle(String name, boolean withFileLock) {
        ReentrantLock reentrantLock;
        // The lookup and the insert happen under one monitor, so two threads creating handles for
        // the same name always end up sharing one ReentrantLock.
        synchronized (guard) {
            LinkedHashMap locks = NamedLockHandle.locks;
            Object obj = locks.get(name);
            if (obj == null) {
                obj = new ReentrantLock();
                locks.put(name, obj);
            }
            reentrantLock = (ReentrantLock) obj;
        }
        this.threadLock = reentrantLock;
        FileLockInfo lockFileInfo = null;
        if (withFileLock) {
            FileLockInfo info = new FileLockInfo();
            // For example, "cache" gives "cache.lck".
            info.fileName = name.concat(".lck");
            lockFileInfo = info;
        }
        this.lockFile = lockFileInfo;
    }
}
