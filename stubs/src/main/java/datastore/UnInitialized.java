package datastore;

/** Adapter: androidx.datastore.core.UnInitialized (private to DataStore): the state before the first read. */
public final class UnInitialized extends State {
    public static final UnInitialized INSTANCE = new UnInitialized();

    private UnInitialized() {
    }
}
