package K3;

import com.google.gson.internal.Primitives;

/** Adapter: com.google.gson.internal.Primitives under the name the code uses: m(type) = wrap(type). */
public final class d_2 {
    private d_2() {
    }

    public static <T> Class<T> m(Class<T> type) {
        return Primitives.wrap(type);
    }
}
