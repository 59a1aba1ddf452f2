/*
 * Compares Comparable values in natural order when order is 0 and in reverse for any other value.
 * ASCENDING and DESCENDING are shared instances, and reversed switches between them instead of
 * wrapping this comparator.
 */
package app.order;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrdering implements Comparator {

    public final int order;

    public static final NaturalOrdering ASCENDING = new NaturalOrdering(0);
    public static final NaturalOrdering DESCENDING = new NaturalOrdering(1);

    public NaturalOrdering(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Order 0 compares naturally, any other order reverses it
        switch (this.order) {
            case 0: {
                Comparable left = (Comparable) a;
                Comparable right = (Comparable) b;
                // A null argument passes the cast but makes these checks throw before compareTo
                // runs.
                Intrinsics.checkNotNullParameter(left, "a");
                Intrinsics.checkNotNullParameter(right, "b");
                return left.compareTo(right);
            }
            default: {
                Comparable left = (Comparable) a;
                Comparable right = (Comparable) b;
                Intrinsics.checkNotNullParameter(left, "a");
                Intrinsics.checkNotNullParameter(right, "b");
                // Swapping the operands reverses the result; compare(1, 2) is negative for order 0
                // and positive here.
                return right.compareTo(left);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.order) {
            // Any order other than 0 reverses to ASCENDING, so only order 0 maps to DESCENDING.
            case 0: return DESCENDING;
            default: return ASCENDING;
        }
    }
}
