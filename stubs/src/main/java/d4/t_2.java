package d4;

import java.util.Map;

/** Adapter: kotlin.collections.EmptyMap under the name the code uses; c is its instance (emptyMap()). */
public final class t_2 {
    private t_2() {
    }

    public static final Map c = kotlin.collections.MapsKt.emptyMap();
}
