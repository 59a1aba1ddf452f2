package O2;

import okio.Path;

/**
 * Adapter: okio.Path.Companion under the name the code uses: i(path, normalize) =
 * Path.get(path, normalize) (String.toPath(normalize)); the real okio.Path, typed as the caller declares.
 */
public final class e_2 {
    private e_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T i(String path, boolean normalize) {
        return (T) Path.get(path, normalize);
    }
}
