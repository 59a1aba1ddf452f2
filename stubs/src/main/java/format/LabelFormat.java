package format;

/**
 * A StringBuilder helper for numbered labels (no library class behind it): prefix + first + separator +
 * second, e.g. numbered(1, 2, "Track ", ".") gives "Track 1.2".
 */
public final class LabelFormat {
    private LabelFormat() {
    }

    public static String numbered(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }
}
