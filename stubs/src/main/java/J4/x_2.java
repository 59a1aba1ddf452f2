package J4;

import java.util.regex.Pattern;

import okhttp3.MediaType;

/**
 * Adapter: okhttp3.MediaType under the name the code uses; d is its type/subtype pattern.
 */
public final class x_2 {
    public static final Pattern d =
            Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final MediaType type;

    public x_2(MediaType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
