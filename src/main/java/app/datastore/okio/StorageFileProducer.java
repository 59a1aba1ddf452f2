/*
 * Lambda used by OkioStorage for one of two jobs, chosen by variant: computing the canonical
 * storage path, or dropping that path's string from the shared ACTIVE_PATHS set.
 */
package app.datastore.okio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okio.Path;

public final class StorageFileProducer extends Lambda implements Function0 {
    public final int variant;
    public final OkioStorage owner;

    public StorageFileProducer(OkioStorage owner, int variant) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    // Variant 0 resolves the canonical path; any other variant releases it.
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                OkioStorage storage = this.owner;
                Path path = (Path) storage.producePath.invoke();
                // -1 means the path has no root, so it is not absolute.
                if (paths.OkioPaths.rootLength(path) == -1) {
                    String message = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = "
                            + storage.producePath + ", instead got " + path;
                    throw new IllegalStateException(message.toString());
                }
                // The absolute path is normalized here, so the string removed later matches the
                // string form of this result.
                return Path.get(path.toString(), true);
            }
            default: {
                datastore.Synchronizer lock = OkioStorage.LOCK;
                OkioStorage storage = this.owner;
                // Removal happens under LOCK because ACTIVE_PATHS is a plain LinkedHashSet shared
                // by all storages. Reading canonicalPath here computes the path if it was not yet
                // computed, which can throw the absolute-path error.
                synchronized (lock) {
                    OkioStorage.ACTIVE_PATHS.remove(((Path) storage.canonicalPath.getValue()).toString());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
