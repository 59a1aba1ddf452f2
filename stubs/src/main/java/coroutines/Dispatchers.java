package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Adapter: kotlinx.coroutines.Dispatchers under the name the code uses: {@code IO} is
 * {@code Dispatchers.IO}, {@code defaultDispatcher} is {@code Dispatchers.Default} (the
 * DefaultScheduler object).
 */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;

    private Dispatchers() {
    }
}
