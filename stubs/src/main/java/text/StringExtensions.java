package text;

import kotlin.text.StringsKt;

/** Adapter: kotlin.text.StringsKt (isBlank, trim) under the name the code uses. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
