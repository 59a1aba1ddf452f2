package Y;

/**
 * Adapter: androidx.datastore.core.SingleProcessCoordinator (datastore 1.1; this build has 1.0.0)
 * under the name the code uses: the coordinator of one store file within this process.
 */
public final class W_2 {
    public final String filePath;

    public W_2(String filePath) {
        this.filePath = filePath;
    }
}
