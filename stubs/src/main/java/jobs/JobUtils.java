package jobs;

import kotlin.coroutines.CoroutineContext;

/** Adapter: kotlin.coroutines.CoroutineContext.plus under the name the code uses. */
public final class JobUtils {
    private JobUtils() {
    }

    /** {@code left + right}. */
    public static CoroutineContext plus(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }
}
