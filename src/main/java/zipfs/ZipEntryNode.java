/*
 * Describes one entry in a zip directory tree: its path, whether it is a directory, its size,
 * last-modified time and offset, plus a mutable list of child entries.
 */
package zipfs;

import okio.Path;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ZipEntryNode {
    public final ArrayList children = new ArrayList();
    public final boolean isDirectory;
    public final long offset;
    public final Path path;
    public final long size;
    public final Long lastModified;

    public ZipEntryNode(Path path) {
        // Builds a directory node with no data: size and offset are -1 and there is no
        // modification time.
        this(path, true, "", -1L, -1L, -1, null, -1L);
    }

    public ZipEntryNode(Path path, boolean isDirectory, String comment, long crc, long size, int compressionMethod, Long lastModified, long offset) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.path = path;
        this.isDirectory = isDirectory;
        this.size = size;
        this.lastModified = lastModified;
        this.offset = offset;
    }
}
