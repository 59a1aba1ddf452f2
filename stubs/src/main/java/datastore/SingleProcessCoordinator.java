package datastore;

/**
 * Adapter: androidx.datastore.core.SingleProcessCoordinator (datastore 1.1; this build has 1.0.0):
 * the coordinator of one store file within this process.
 */
public final class SingleProcessCoordinator {
    public final String filePath;

    public SingleProcessCoordinator(String filePath) {
        this.filePath = filePath;
    }
}
