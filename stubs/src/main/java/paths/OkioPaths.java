package paths;

/**
 * Adapter: okio's internal Path helper rootLength (in okio.internal.-Path, a class Java can't name) under
 * a name the code can call.
 */
public final class OkioPaths {
    private OkioPaths() {
    }

    /** rootLength: -1 for a path without a root (not absolute), else the length of its root. */
    public static int rootLength(okio.Path path) {
        okio.Path root = path.getRoot();
        return root == null ? -1 : root.toString().length();
    }
}
