package util;

import com.bumptech.glide.util.Preconditions;

/** Adapter: com.bumptech.glide.util.Preconditions.checkNotNull under the name the code uses (message first). */
public final class Validation {
    private Validation() {
    }

    public static <T> T check(String message, T value) {
        return Preconditions.checkNotNull(value, message);
    }
}
