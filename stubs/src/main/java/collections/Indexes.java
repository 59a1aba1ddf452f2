package collections;

import kotlin.collections.CollectionsKt;

/** Adapter: kotlin.collections.CollectionsKt.throwIndexOverflow (forEachIndexed's overflow check) under the name the code uses. */
public final class Indexes {
    private Indexes() {
    }

    public static void throwOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
