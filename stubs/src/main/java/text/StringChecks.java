package text;

import kotlin.text.StringsKt;

/** Adapter: kotlin.text.StringsKt (endsWith, isBlank) under the name the code uses. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
