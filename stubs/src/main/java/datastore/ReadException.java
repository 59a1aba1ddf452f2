package datastore;

/**
 * Adapter: androidx.datastore.core.ReadException (private to DataStore): the state after a failed read,
 * with the read's exception.
 */
public final class ReadException extends State {
    public final Throwable readException;

    public ReadException(Throwable readException) {
        this.readException = readException;
    }
}
