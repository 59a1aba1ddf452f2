package strings;

import kotlin.jvm.internal.Intrinsics;

/** Adapter: kotlin.jvm.internal.Intrinsics.stringPlus (Kotlin's String + Any?) under the name the code uses. */
public final class Concat {
    private Concat() {
    }

    public static String join(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
