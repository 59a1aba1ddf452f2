package ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Adapter: kotlin.ranges.IntRange (a step-1 IntProgression) under the name the code uses. The code
 * walks its iterator through the fields of kotlin.ranges.IntProgressionIterator, which are private
 * there, so iterator() returns a StepRangeIterator that keeps the same state in public fields. Not
 * final, as the code tests it with `instanceof Collection`.
 */
public class StepRange extends IntProgression {
    public StepRange(int first, int last) {
        super(first, last, 1);
    }

    /** Kotlin's `from until to` (RangesKt.until): empty when to is not above from. */
    public static StepRange until(int from, int to) {
        IntRange range = RangesKt.until(from, to);
        return new StepRange(range.getFirst(), range.getLast());
    }

    @Override
    public StepRangeIterator iterator() {
        return new StepRangeIterator(getFirst(), getLast(), getStep());
    }
}
