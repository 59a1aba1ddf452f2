package util;

/**
 * Adapter: Guava's com.google.common.primitives.Ints.indexOf(array, target, start, end), which is private in
 * Guava, so this is its loop: the first index in [start, end) holding target, else -1.
 */
public final class IntArrays {
    private IntArrays() {
    }

    public static int indexOf(int[] array, int target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }
}
