// Stand-in for the R8-merged Function0 under this name as zipfs/ZipFileSystem makes it (kind 3): okio's
// ResourceFileSystem roots, the class loader's directory roots paired with the system file system
// (jar roots, which okio opens as zip file systems, are left out).
package androidx.lifecycle;

import io.FileSystem;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import okio.Path;

public final class J_2 implements Function0<List<Pair<FileSystem, Path>>> {
    public final int kind;
    public final ClassLoader classLoader;

    public J_2(int kind, ClassLoader classLoader) {
        this.kind = kind;
        this.classLoader = classLoader;
    }

    @Override
    public List<Pair<FileSystem, Path>> invoke() {
        List<Pair<FileSystem, Path>> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(classLoader.getResources(""))) {
                if ("file".equals(url.getProtocol())) {
                    roots.add(new Pair<>(FileSystem.SYSTEM, Path.get(new File(url.toURI()))));
                }
            }
        } catch (Exception e) {
            // An unreadable class path yields the roots found so far.
        }
        return roots;
    }
}
