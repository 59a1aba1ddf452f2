package numbers;

import com.google.common.primitives.Ints;

import kotlin.comparisons.ComparisonsKt;

/**
 * Adapter (a bag of two roles) under the name the code uses: compareValues is Kotlin's
 * kotlin.comparisons.ComparisonsKt.compareValues (nulls first); nextSize is Guava's
 * Ints.saturatedCast, the buffer growth step of ByteStreams.toByteArray.
 */
public final class Numbers {
    private Numbers() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static int nextSize(long value) {
        return Ints.saturatedCast(value);
    }
}
