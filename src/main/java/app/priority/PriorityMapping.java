/*
 * Maps three Priority constants to 0, 1 and 2 and back again. A HashMap serves the forward lookup,
 * and a SparseArray filled from the same entries serves the reverse one, so the two directions
 * agree.
 */
package app.priority;

import transport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static final SparseArray priorityArray;
    public static final HashMap priorityValues;

    static {
        SparseArray sparseArray = new SparseArray();
        priorityArray = sparseArray;
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        priorityValues = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);
        // HashMap iteration order is not fixed, but SparseArray.append still inserts correctly
        // when a key is not larger than the ones already stored.
        for (Priority priority : hashMap.keySet()) {
            sparseArray.append(((Integer) priorityValues.get(priority)).intValue(), priority);
        }
    }

    public static int priorityToValue(Priority priority) {
        Integer num = (Integer) priorityValues.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    /**
     * For example, 2 gives HIGHEST, while 3 or -1 has no entry and throws.
     */
    public static Priority valueToPriority(int value) {
        Priority priority = (Priority) priorityArray.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
