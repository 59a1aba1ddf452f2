package r;

import androidx.collection.SparseArrayCompat;

/**
 * Adapter: androidx.collection.SparseArrayCompat as the code reads it (e = size(), d = the values,
 * c = the keys), taken from a SparseArrayCompat when made.
 */
public final class k {
    public final int e;
    public final Object[] d;
    public final int[] c;

    public k() {
        this(new SparseArrayCompat<>());
    }

    public k(SparseArrayCompat<?> array) {
        this.e = array.size();
        this.d = new Object[this.e];
        this.c = new int[this.e];
        for (int index = 0; index < this.e; index++) {
            this.c[index] = array.keyAt(index);
            this.d[index] = array.valueAt(index);
        }
    }
}
