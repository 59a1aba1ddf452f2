package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Adapter: kotlin.text.StringsKt.split(text, *delimiters) with its default arguments (not ignoring case, no
 * limit), as Kotlin calls it through split$default, which javac can't call.
 */
public final class Strings {
    private Strings() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
