package Y;

/** Adapter: androidx.datastore.core.Data (private to DataStore) under the name the code uses: b = value. */
public final class c_2 extends X_2 {
    public final Object b;

    public c_2(Object value) {
        this.b = value;
    }
}
