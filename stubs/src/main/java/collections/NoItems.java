package collections;

/** Adapter: kotlin.collections.EmptyList (Kotlin's emptyList()) under another name the code uses; see EmptyList. */
public final class NoItems extends EmptyList {
    public static final NoItems INSTANCE = new NoItems();

    private NoItems() {
    }
}
