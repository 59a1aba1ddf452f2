package d4;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Adapter: kotlin.collections.CollectionsKt (the __CollectionsKt part) under the name the code uses. */
public final class k {
    private k() {
    }

    /** listOf(vararg). */
    @SafeVarargs
    public static <T> List<T> h0(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** throwIndexOverflow. */
    public static void i0() {
        CollectionsKt.throwIndexOverflow();
    }
}
