package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Adapter: kotlinx.coroutines.Dispatchers under the name the code uses; {@code worker} is
 * {@code Dispatchers.Default} (the sibling view models run the same filter step on Default).
 */
public final class Dispatch {
    public static final CoroutineDispatcher worker = Dispatchers.getDefault();

    private Dispatch() {
    }
}
