// Stand-in for okio's ResourceFileSystem.keepPath (private there) as zipfs/ZipFileSystem calls it: class
// files are not served as resources.
package paths;

import okio.Path;

public final class PathFilter {
    private PathFilter() {
    }

    public static boolean accepts(Path path) {
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
