package util;

/**
 * Helpers for data classes' hashCode and toString and for building strings (no library class behind them):
 * hashCode steps and the StringBuilder steps that several classes share.
 */
public final class DataHelpers {
    private DataHelpers() {
    }

    /** One hashCode step: (accumulated + hash of value) * multiplier; a null value adds 0. */
    public static int combineHash(int accumulated, int multiplier, Object value) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One hashCode step for an int field: (accumulated + Integer.hashCode(value)) * multiplier. */
    public static int combineIntHash(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }

    /** The start of toString: new StringBuilder(a) with b, c, d and e appended. */
    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** A middle part of toString: appends value, label, nextValue and nextLabel. */
    public static void appendPair(StringBuilder builder, Object value, String label, Object nextValue, String nextLabel) {
        builder.append(value).append(label).append(nextValue).append(nextLabel);
    }

    /** The end of toString: appends value and the closing text and returns the whole string. */
    public static String finish(StringBuilder builder, Object value, String closing) {
        return builder.append(value).append(closing).toString();
    }
}
