/*
 * Maps a storage path to a SingleProcessCoordinator keyed by the normalized path string and
 * ignores the file system argument. The shared INSTANCE is the mapper that OkioStorage installs.
 */
package app.datastore.okio;

import okio.FileSystem;
import okio.Path;

import datastore.SingleProcessCoordinator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanonicalPathMapper extends Lambda implements Function2 {
    /**
     * Arity 2 matches the two arguments that invoke takes.
     */
    public static final CanonicalPathMapper INSTANCE = new CanonicalPathMapper(2);

    public CanonicalPathMapper(int arity) {
        super(arity);
    }

    public final Object invoke(Object pathObject, Object fileSystemObject) {
        Path path = (Path) pathObject;
        FileSystem ignored = (FileSystem) fileSystemObject;
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 1>");
        // Normalizing folds "." and ".." segments, so "/data/./x/../store.pb" and "/data/store.pb"
        // give the same key.
        String canonical = Path.get(path.toString(), true).toString();
        return new SingleProcessCoordinator(canonical);
    }
}
