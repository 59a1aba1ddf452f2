package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Adapter: kotlin.collections.CollectionsKt.joinToString with its default arguments, as Kotlin calls it
 * through joinToString$default, which javac can't call. Bits 1, 2 and 5 of the mask take the default prefix,
 * postfix and transform; the limit (-1) and truncation text ("...") are always the defaults.
 */
public final class JoinToStringDefaults {
    private JoinToStringDefaults() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
