package E1;

/**
 * Adapter: helpers the build outlined from data-class hashCode/toString and string building (no library class;
 * each does what the inlined code did).
 */
public final class d_2 {
    private d_2() {
    }

    /** (acc + hashCode of value) * multiplier; a null value counts 0. */
    public static int e(int acc, int multiplier, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** (acc + Integer.hashCode(value)) * multiplier. */
    public static int c(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** sb.append(first).append(second).toString(). */
    public static String n(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** sb.append(value).append(suffix).toString(). */
    public static String m(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Appends four strings. */
    public static StringBuilder y(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    /** prefix + value + suffix. */
    public static String k(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }
}
