/*
 * Fixed-size List view of the range values[start, end) in a shared int array. List index i maps to
 * array index start + i, and size is end - start. Reads box each element, while set writes
 * straight into the array, so every view over the same array sees the change. The hash matches
 * that of any List holding the same Integers in the same order.
 */
package app.util.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import util.IntArrays;

public final class IntArrayRangeList extends AbstractList implements RandomAccess, Serializable {
    public final int end;
    public final int[] values;
    public final int start;

    public IntArrayRangeList(int start, int end, int[] values) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    public final boolean contains(Object value) {
        // Non-Integer values such as 5L are never found; IntArrays.indexOf searches only within
        // the range.
        return (value instanceof Integer) && IntArrays.indexOf(this.values, ((Number) value).intValue(), this.start, this.end) != -1;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntArrayRangeList)) {
            // Other kinds of list are compared element by element through AbstractList.
            return super.equals(other);
        }
        IntArrayRangeList otherList = (IntArrayRangeList) other;
        int size = size();
        if (otherList.size() != size) {
            return false;
        }
        for (int index = 0; index < size; index++) {
            if (this.values[this.start + index] != otherList.values[otherList.start + index]) {
                return false;
            }
        }
        return true;
    }

    public final Object get(int index) {
        // The index is checked against the view size rather than the array length, so elements
        // outside the range cannot be reached.
        Preconditions.checkElementIndex(index, size());
        return Integer.valueOf(this.values[this.start + index]);
    }

    public final int hashCode() {
        int hash = 1;
        for (int i = this.start; i < this.end; i++) {
            hash = (hash * 31) + this.values[i];
        }
        return hash;
    }

    public final int indexOf(Object value) {
        int index;
        if (!(value instanceof Integer) || (index = IntArrays.indexOf(this.values, ((Number) value).intValue(), this.start, this.end)) < 0) {
            return -1;
        }
        // IntArrays.indexOf returns an array index, so start is subtracted; for example, start 2
        // and a hit at array index 4 give list index 2.
        return index - this.start;
    }

    public final boolean isEmpty() {
        // The constant false depends on every instance having a non-empty range; subList hands out
        // Collections.emptyList instead of an empty view.
        return false;
    }

    public final int lastIndexOf(Object value) {
        if (!(value instanceof Integer)) {
            return -1;
        }
        int target = ((Number) value).intValue();
        // Scans backward from end - 1; passing below start yields -1.
        int i = this.end - 1;
        while (true) {
            if (i < this.start) {
                i = -1;
                break;
            } else if (this.values[i] == target) {
                break;
            } else {
                i--;
            }
        }
        if (i >= 0) {
            return i - this.start;
        }
        return -1;
    }

    public final Object set(int index, Object value) {
        Integer newValue = (Integer) value;
        Preconditions.checkElementIndex(index, size());
        int[] array = this.values;
        int arrayIndex = this.start + index;
        int oldValue = array[arrayIndex];
        // Writes into the shared array and returns the old value; a null value fails on unboxing
        // with a NullPointerException.
        array[arrayIndex] = newValue.intValue();
        return Integer.valueOf(oldValue);
    }

    public final int size() {
        return this.end - this.start;
    }

    public final List subList(int from, int to) {
        // Throws IndexOutOfBoundsException unless 0 <= from <= to <= size. For example, with start
        // 3, subList(1, 4) views array indices 4 to 6.
        Preconditions.checkPositionIndexes(from, to, size());
        return from == to ? Collections.emptyList() : new IntArrayRangeList(this.start + from, this.start + to, this.values);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        // The first element is read without a size check, relying on the same non-empty range
        // rule.
        sb.append(this.values[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
