package format;

/**
 * Adapter: an R8-outlined StringBuilder helper (no library class of its own) under the name the code
 * uses: prefix + first + separator + second, e.g. numbered(1, 2, "Track ", ".") gives "Track 1.2".
 */
public final class LabelFormat {
    private LabelFormat() {
    }

    public static String numbered(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }
}
