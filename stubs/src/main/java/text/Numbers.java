package text;

import kotlin.text.StringsKt;

/** Adapter: kotlin.text.StringsKt.toDoubleOrNull under the name the code uses. */
public final class Numbers {
    private Numbers() {
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
