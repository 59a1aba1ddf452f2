package d4;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Adapter: kotlin.collections.MapsKt under the name the code uses. */
public final class w_2 {
    private w_2() {
    }

    /** mapCapacity. */
    public static int M(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** putAll(map, pairs). */
    public static void N(Map map, Pair[] pairs) {
        MapsKt.putAll(map, pairs);
    }

    /** toMap(pairs). */
    public static Map O(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }
}
