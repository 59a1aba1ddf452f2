package d4;

import java.util.ArrayList;

/** Adapter: kotlin.collections.ArraysKt under the name the code uses. */
public final class i_2 {
    private i_2() {
    }

    /** filterNotNull: the non-null elements, in an ArrayList. */
    public static <T> ArrayList<T> b0(T[] array) {
        return kotlin.collections.ArraysKt.filterNotNullTo(array, new ArrayList<T>());
    }
}
