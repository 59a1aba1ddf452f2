package app.livetv

import kotlinx.coroutines.delay
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Update the clock text at each minute boundary.
suspend fun LiveTvFragment.updateClock() {
    while (true) {
        clockText?.text = timeFormat.format(Date())
        val now = System.currentTimeMillis()
        // Example: now = 125_000 gives 180_000, so the wait is 55_000 ms.
        val nextMinute = now / 60_000 * 60_000 + 60_000
        delay(nextMinute - now)
    }
}

/** The clock task the live screen launches with its view. */
class ClockUpdater(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.updateClock()
}
