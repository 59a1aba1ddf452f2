package d4;

/** Adapter: kotlin.collections.CollectionsKt (the __IterablesKt part) under the name the code uses. */
public final class l_2 {
    private l_2() {
    }

    /** collectionSizeOrDefault(iterable, 10). */
    public static int j0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
