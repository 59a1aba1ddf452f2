package i2;

import android.database.Cursor;

/**
 * Adapter under the name the code uses for several library roles: kotlin.ResultKt (N, q), Room's CursorUtil (y)
 * and Guava's Preconditions and Ints (j, m, D).
 */
public final class a_2 {
    private a_2() {
    }

    /** kotlin.ResultKt.throwOnFailure. */
    public static void N(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.createFailure. */
    public static Object q(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** androidx.room.util.CursorUtil.getColumnIndexOrThrow. */
    public static int y(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** com.google.common.base.Preconditions.checkElementIndex. */
    public static int j(int index, int size) {
        return com.google.common.base.Preconditions.checkElementIndex(index, size);
    }

    /** com.google.common.base.Preconditions.checkPositionIndexes. */
    public static void m(int start, int end, int size) {
        com.google.common.base.Preconditions.checkPositionIndexes(start, end, size);
    }

    /** com.google.common.primitives.Ints.indexOf(array, target, start, end): private in Guava, so its loop. */
    public static int D(int[] array, int target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }
}
