package datastore;

/** Adapter: androidx.datastore.core.Data (private to DataStore): the state holding the value read. */
public final class Data extends State {
    public final Object value;

    public Data(Object value) {
        this.value = value;
    }
}
