package Y;

/**
 * Adapter: androidx.datastore.core.ReadException (private to DataStore) under the name the code uses:
 * b = the read's exception.
 */
public final class O_2 extends X_2 {
    public final Throwable b;

    public O_2(Throwable readException) {
        this.b = readException;
    }
}
