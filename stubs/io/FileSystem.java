// Stand-in for okio's FileSystem as zipfs/ZipFileSystem extends and asks it: only metadataOrNull (okio's
// abstract class has a dozen more abstract members that the copy does not write). SYSTEM hands on to
// okio's FileSystem.SYSTEM.
package io;

import okio.FileMetadata;
import okio.Path;

public abstract class FileSystem {
    public static final FileSystem SYSTEM = new FileSystem() {
        @Override
        public FileMetadata metadataOrNull(Path path) {
            try {
                return okio.FileSystem.SYSTEM.metadataOrNull(path);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    };

    public abstract FileMetadata metadataOrNull(Path path);
}
