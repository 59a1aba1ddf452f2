package w4;

import java.util.List;

import kotlin.text.StringsKt;

/** Adapter: kotlin.text.StringsKt under the name the code uses (arguments as the code passes them). */
public final class f_2 {
    private f_2() {
    }

    /** isBlank. */
    public static boolean c0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** contains(text, other, ignoreCase). */
    public static boolean U(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** split(text, delimiters) with ignoreCase false and no limit. */
    public static List<String> m0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** trim(CharSequence). */
    public static CharSequence r0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** take(text, n), count first. */
    public static String q0(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** trimEnd(text, c). */
    public static String t0(String text, char c) {
        return StringsKt.trimEnd(text, new char[] {c});
    }

    /**
     * padStart(text, length, '0'), length first. The built code lost the pad character (a constant); '0' is
     * assumed.
     */
    public static String f0(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }
}
