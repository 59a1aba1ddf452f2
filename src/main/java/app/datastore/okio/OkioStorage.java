/*
 * Holds what an okio-backed store needs: a file system, a path supplier and a mapper from path to
 * coordinator. The canonical path is computed lazily by StorageFileProducer variant 0 on first
 * access. ACTIVE_PATHS, guarded by LOCK, is static and so shared by every instance in the process.
 */
package app.datastore.okio;

import kotlin.jvm.functions.Function0;

import okio.FileSystem;

import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OkioStorage {
    public static final LinkedHashSet ACTIVE_PATHS = new LinkedHashSet<>();
    public static final datastore.Synchronizer LOCK = new datastore.Synchronizer(10);
    public final FileSystem fileSystem;
    public final Lazy canonicalPath;
    public final Function0 producePath;
    public final Function2 pathMapper;

    public OkioStorage(FileSystem fileSystem, Function0 producePath) {
        CanonicalPathMapper pathMapper = CanonicalPathMapper.INSTANCE;
        Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
        this.fileSystem = fileSystem;
        this.pathMapper = pathMapper;
        this.producePath = producePath;
        this.canonicalPath = LazyKt.lazy(new StorageFileProducer(this, 0));
    }
}
