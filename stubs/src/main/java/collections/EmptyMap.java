package collections;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

/**
 * Adapter: kotlin.collections.EmptyMap (the object Kotlin's emptyMap() returns) under the name the
 * code uses. The code types values with this name, so it is a read-only empty map of its own that
 * behaves as Kotlin's: equal to every empty map, hash 0, "{}".
 */
public final class EmptyMap extends AbstractMap<Object, Object> implements Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return MapsKt.emptyMap().entrySet();
    }
}
