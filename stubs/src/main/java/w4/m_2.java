package w4;

import kotlin.text.StringsKt;

/** Adapter: kotlin.text.StringsKt (the __StringNumberConversionsKt part) under the name the code uses. */
public final class m_2 {
    private m_2() {
    }

    /** toLongOrNull. */
    public static Long N(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** toIntOrNull. */
    public static Integer M(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
