package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Adapter: kotlin.collections.EmptyList.INSTANCE (Kotlin's emptyList()) under the name the code uses. */
public final class NoItemsList {
    public static final List<Object> INSTANCE = CollectionsKt.emptyList();

    private NoItemsList() {
    }
}
