/*
 * Looks up file metadata across a list of backing file systems, each paired with a base path.
 * metadataOrNull turns the requested path into one relative to the root "/", then asks each
 * backing system in list order for that relative path under its base, returning the first non-null
 * answer. The list is built lazily from the class loader on the first lookup and reused after
 * that.
 */
package zipfs;

import androidx.lifecycle.J_2;

import kotlin.Lazy;
import kotlin.Pair;

import okio.Buffer;
import okio.ByteString;
import io.FileSystem;
import okio.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okio.FileMetadata;

import paths.PathFilter;

import kotlin.jvm.internal.Intrinsics;

public final class ZipFileSystem extends FileSystem {
    public static final Path ROOT_PATH = Path.get("/", false);
    public final Lazy zipEntries;

    public ZipFileSystem(ClassLoader classLoader) {
        this.zipEntries = kotlin.LazyKt.lazy(new J_2(3, classLoader));
    }

    @Override // io.FileSystem
    public final FileMetadata metadataOrNull(Path path) {
        Path relativePath;
        Intrinsics.checkNotNullParameter(path, "path");
        // Paths the filter rejects get null without touching the entry list.
        if (!PathFilter.accepts(path)) {
            return null;
        }
        Path root = ROOT_PATH;
        root.getClass();
        Intrinsics.checkNotNullParameter(path, "child");
        // Resolves the input against the root before the relative-path step below.
        Path resolvedPath = PathUtils.resolve(root, path, true);
        Path prefix = PathUtils.rootLength(resolvedPath) == -1 ? null : new Path(resolvedPath.getBytes$okio().substring(0, PathUtils.rootLength(resolvedPath)));
        Path prefix2 = PathUtils.rootLength(root) == -1 ? null : new Path(root.getBytes$okio().substring(0, PathUtils.rootLength(root)));
        // Both paths must share the same root prefix, or no relative path can be formed.
        if (!Intrinsics.areEqual(prefix, prefix2)) {
            throw new IllegalArgumentException(("Paths of different roots cannot be relative to each other: " + resolvedPath + " and " + root).toString());
        }
        List segments = resolvedPath.getSegmentsBytes();
        List rootSegments = root.getSegmentsBytes();
        int size = Math.min(segments.size(), rootSegments.size());
        int i = 0;
        // Counts the leading segments shared with the root; the root "/" has no segments, so i
        // stays 0.
        while (i < size && Intrinsics.areEqual(segments.get(i), rootSegments.get(i))) {
            i++;
        }
        // Asking for "/" itself matches every segment and the byte length, which gives ".".
        if (i == size && resolvedPath.getBytes$okio().size() == root.getBytes$okio().size()) {
            relativePath = Path.get(".", false);
        } else {
            if (rootSegments.subList(i, rootSegments.size()).indexOf(PathUtils.DOT_DOT) != -1) {
                throw new IllegalArgumentException(("Impossible relative path to resolve: " + resolvedPath + " and " + root).toString());
            }
            Buffer buffer = new Buffer();
            ByteString separator = PathUtils.separator(root);
            if (separator == null && (separator = PathUtils.separator(resolvedPath)) == null) {
                separator = PathUtils.toSeparator(Path.DIRECTORY_SEPARATOR);
            }
            int rootSize = rootSegments.size();
            // One ".." is written per unmatched root segment, which is none with "/" as root. The
            // remaining segments follow, so "/a/b.txt" is written as "a/b.txt/" before toPath.
            for (int j = i; j < rootSize; j++) {
                buffer.write(PathUtils.DOT_DOT);
                buffer.write(separator);
            }
            int segmentsSize = segments.size();
            while (i < segmentsSize) {
                buffer.write((ByteString) segments.get(i));
                buffer.write(separator);
                i++;
            }
            relativePath = PathUtils.toPath(buffer, false);
        }
        String relative = relativePath.getBytes$okio().utf8();
        Iterator it = ((List) this.zipEntries.getValue()).iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            // The first backing system that reports metadata wins, so earlier entries shadow later
            // ones for the same relative path.
            FileMetadata metadata = ((FileSystem) pair.getFirst()).metadataOrNull(((Path) pair.getSecond()).resolve(relative));
            if (metadata != null) {
                return metadata;
            }
        }
        return null;
    }
}
