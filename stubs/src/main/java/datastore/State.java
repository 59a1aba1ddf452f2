package datastore;

/**
 * Adapter: androidx.datastore.core.State (private to DataStore): the cached state of a data store, one
 * of UnInitialized (not read yet), Data, ReadException (read failed), Final (closed).
 */
public abstract class State {
}
