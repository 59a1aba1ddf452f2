package format;

/**
 * Adapter: an R8-outlined StringBuilder helper (the end of a data class toString) under the name the
 * code uses: appends the value and the closing text and returns the whole string.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendClosing(StringBuilder builder, Object value, String closing) {
        return builder.append(value).append(closing).toString();
    }
}
