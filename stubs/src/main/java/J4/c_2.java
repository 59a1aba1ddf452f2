package J4;

import okhttp3.MediaType;

/** Adapter: okhttp3.MediaType.Companion under the name the code uses: f(string) = get(string). */
public final class c_2 {
    private c_2() {
    }

    public static x_2 f(String mediaType) {
        return new x_2(MediaType.get(mediaType));
    }
}
