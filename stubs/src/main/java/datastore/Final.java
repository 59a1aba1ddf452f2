package datastore;

/**
 * Adapter: androidx.datastore.core.Final (private to DataStore): the state of a closed store, with the
 * exception that closed it.
 */
public final class Final extends State {
    public final Throwable finalException;

    public Final(Throwable finalException) {
        this.finalException = finalException;
    }
}
