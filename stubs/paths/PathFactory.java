// Stand-in for okio's String.toPath(normalize) as zipfs/ZipFileSystem calls it: hands on to Path.get.
package paths;

import okio.Path;

public final class PathFactory {
    private PathFactory() {
    }

    public static Path of(String path, boolean normalize) {
        return Path.get(path, normalize);
    }
}
