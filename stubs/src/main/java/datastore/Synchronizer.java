package datastore;

/**
 * Adapter: datastore's Synchronizer (the {@code kind} given is 10 and not used): a plain object used as
 * the lock of OkioStorage's set of active files.
 */
public final class Synchronizer {
    public final int kind;

    public Synchronizer(int kind) {
        this.kind = kind;
    }
}
