package m1;

/** Adapter: a string concatenation the build outlined (no library class). */
public final class a_2 {
    private a_2() {
    }

    /** first + second. */
    public static String e(String first, String second) {
        return first + second;
    }
}
