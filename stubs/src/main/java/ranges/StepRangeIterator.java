package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * Adapter: kotlin.ranges.IntProgressionIterator under the name the code uses, with its state in the
 * public fields the code reads and writes (step, finalValue, hasMore, nextValue); it steps as the
 * library's iterator does.
 */
public final class StepRangeIterator extends IntIterator {
    public final int step;
    public final int finalValue;
    public boolean hasMore;
    public int nextValue;

    public StepRangeIterator(int first, int last, int step) {
        this.step = step;
        this.finalValue = last;
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.nextValue = this.hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        int value = nextValue;
        if (value == finalValue) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            nextValue += step;
        }
        return value;
    }
}
