// Stand-in for okio's internal path utilities (private or internal there) as zipfs/ZipFileSystem calls
// them: resolve hands on to Path.resolve; the root length, the separator a path uses, ".." and a
// buffer read back as a path are worked out here from okio's public Path and ByteString.
package zipfs;

import okio.Buffer;
import okio.ByteString;
import okio.Path;

public final class PathUtils {
    public static final ByteString DOT_DOT = ByteString.encodeUtf8("..");

    private PathUtils() {
    }

    public static Path resolve(Path parent, Path child, boolean normalize) {
        return parent.resolve(child, normalize);
    }

    /** The length of the root ("/", "C:\" or "\\server"), or -1 for a relative path. */
    public static int rootLength(Path path) {
        Path root = path.getRoot();
        return root == null ? -1 : root.toString().length();
    }

    /** The separator the path uses, or null when it has none. */
    public static ByteString separator(Path path) {
        String text = path.toString();
        if (text.indexOf('/') != -1) {
            return toSeparator("/");
        }
        return text.indexOf('\\') != -1 ? toSeparator("\\") : null;
    }

    public static ByteString toSeparator(String separator) {
        return ByteString.encodeUtf8(separator);
    }

    public static Path toPath(Buffer buffer, boolean normalize) {
        return Path.get(buffer.readUtf8(), normalize);
    }
}
