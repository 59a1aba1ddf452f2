package u;

/** Adapter: a StringBuilder start the build outlined (no library class). */
public final class e_2 {
    private e_2() {
    }

    /** new StringBuilder().append(first).append(second). */
    public static StringBuilder b(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
