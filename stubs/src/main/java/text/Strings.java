package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Adapter: kotlin.text.StringsKt under the name the code uses (arguments as the code passes them),
 * plus format, an R8-outlined string concatenation: format(7, "Unknown Priority for value ") gives
 * "Unknown Priority for value 7".
 */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Kotlin's text.split(*delimiters): not ignoring case, no limit. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** Kotlin's text.take(count): the first count characters. */
    public static String truncate(int count, String text) {
        return StringsKt.take(text, count);
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
