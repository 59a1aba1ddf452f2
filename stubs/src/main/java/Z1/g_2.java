package Z1;

/**
 * Adapter: datastore's Synchronizer (merged class, {@code kind} 10): a plain object used as the lock of
 * OkioStorage's set of active files.
 */
public final class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
