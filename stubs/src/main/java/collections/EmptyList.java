package collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

/**
 * Adapter: kotlin.collections.EmptyList (the object Kotlin's emptyList() returns) under the name the
 * code uses. The code types values with this name, so it is a read-only empty list of its own that
 * behaves as Kotlin's: equal to every empty list, hash 1, "[]".
 */
public class EmptyList extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final EmptyList INSTANCE = new EmptyList();

    protected EmptyList() {
    }

    @Override
    public Object get(int index) {
        // Kotlin's EmptyList throws IndexOutOfBoundsException for every index.
        return CollectionsKt.emptyList().get(index);
    }

    @Override
    public int size() {
        return 0;
    }
}
