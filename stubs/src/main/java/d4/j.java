package d4;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Adapter: kotlin.collections.CollectionsKt (the ___CollectionsKt part) under the name the code uses. */
public final class j {
    private j() {
    }

    /** firstOrNull(List). */
    public static Object m0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** sortedWith. */
    public static List v0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toSet. */
    public static Set A0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** joinToString$default: the mask's bits 1, 2 and 5 take the default prefix, postfix and transform. */
    public static String q0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
