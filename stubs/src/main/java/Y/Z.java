package Y;

/** Adapter: androidx.datastore.core.UnInitialized (private to DataStore) under the name the code uses. */
public final class Z extends X_2 {
    public static final Z INSTANCE = new Z();

    private Z() {
    }
}
