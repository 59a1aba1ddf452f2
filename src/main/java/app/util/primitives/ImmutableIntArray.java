/*
 * Fixed-size int sequence with value semantics: equality, hashing and the text form are computed
 * from the elements. EMPTY is a shared zero-length instance.
 */
package app.util.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);

    public final int[] values;
    public final int size;

    public ImmutableIntArray(int[] values) {
        int size = values.length;
        // The passed array is kept as is, and size is fixed at its length.
        this.values = values;
        this.size = size;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray otherArray = (ImmutableIntArray) other;
        int otherSize = otherArray.size;
        int size = this.size;
        // Arrays of different length are unequal before any element is read.
        if (size != otherSize) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Preconditions.checkElementIndex(i, size);
            int value = this.values[i];
            Preconditions.checkElementIndex(i, otherArray.size);
            if (value != otherArray.values[i]) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            // Uses the same formula as List.hashCode over the boxed values: [1, 2] gives
            // (31*1+1)*31+2 = 994, and an empty array gives 1.
            hash = (hash * 31) + this.values[i];
        }
        return hash;
    }

    public final String toString() {
        int i = this.size;
        if (i == 0) {
            return "[]";
        }
        // Reserves about five characters per element; [1, 2, 3] prints as "[1, 2, 3]".
        StringBuilder sb = new StringBuilder(i * 5);
        sb.append('[');
        sb.append(this.values[0]);
        for (int index = 1; index < this.size; index++) {
            sb.append(", ");
            sb.append(this.values[index]);
        }
        sb.append(']');
        return sb.toString();
    }
}
