package app.livetv

import kotlinx.coroutines.delay
import java.util.Date

// Update the clock text at each minute boundary.
suspend fun LiveTvFragment.ClockUpdater() {
    while (true) {
        epgCurrentTitle?.text = timeFormat.format(Date())
        val now = System.currentTimeMillis()
        // Example: now = 125_000 gives 180_000, so the wait is 55_000 ms.
        val nextMinute = now / 60_000 * 60_000 + 60_000
        delay(nextMinute - now)
    }
}
