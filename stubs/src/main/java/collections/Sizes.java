package collections;

import kotlin.collections.CollectionsKt;

/**
 * Adapter: kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10) (the capacity
 * guess of Kotlin's map/mapTo) under the name the code uses.
 */
public final class Sizes {
    private Sizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
