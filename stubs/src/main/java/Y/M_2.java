package Y;

/**
 * Adapter: androidx.datastore.core.Final (private to DataStore) under the name the code uses: the state
 * of a closed store, with the exception that closed it.
 */
public final class M_2 extends X_2 {
    public final Throwable finalException;

    public M_2(Throwable finalException) {
        this.finalException = finalException;
    }
}
