package collections;

import kotlin.collections.CollectionsKt;

/**
 * Adapter: kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10), the capacity guess of
 * Kotlin's map and mapTo: the size of a collection, else 10.
 */
public final class IterableSizes {
    private IterableSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
