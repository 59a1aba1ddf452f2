package Y;

/**
 * Adapter: androidx.datastore.core.State (private to DataStore) under the name the code uses: the
 * cached state of a data store, one of Z (not read yet), c_2 (data), O_2 (read failed), M_2 (closed).
 */
public abstract class X_2 {
}
