package strings;

import kotlin.text.StringsKt;

/** Adapter: kotlin.text.StringsKt.toLongOrNull under the name the code uses. */
public final class StringNumbers {
    private StringNumbers() {
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
