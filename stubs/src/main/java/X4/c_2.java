package X4;

/** Adapter: okio's internal Path helpers (okio.internal.-Path) under the name the code uses. */
public final class c_2 {
    private c_2() {
    }

    /** rootLength: -1 for a path without a root (not absolute), else the length of its root. */
    public static int a(okio.Path path) {
        okio.Path root = path.getRoot();
        return root == null ? -1 : root.toString().length();
    }
}
