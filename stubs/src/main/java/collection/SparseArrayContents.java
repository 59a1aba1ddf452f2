package collection;

import androidx.collection.SparseArrayCompat;

/**
 * Adapter: androidx.collection.SparseArrayCompat as the code reads it (its mSize, mValues and mKeys are
 * private there): size = size(), values = the values, keys = the keys, taken from a SparseArrayCompat
 * when made.
 */
public final class SparseArrayContents {
    public final int size;
    public final Object[] values;
    public final int[] keys;

    public SparseArrayContents() {
        this(new SparseArrayCompat<>());
    }

    public SparseArrayContents(SparseArrayCompat<?> array) {
        this.size = array.size();
        this.values = new Object[this.size];
        this.keys = new int[this.size];
        for (int index = 0; index < this.size; index++) {
            this.keys[index] = array.keyAt(index);
            this.values[index] = array.valueAt(index);
        }
    }
}
