package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Adapter: kotlin.collections.CollectionsKt.getLastIndex (Kotlin's `list.lastIndex`) under the name the code uses. */
public final class ListIndices {
    private ListIndices() {
    }

    public static int lastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
