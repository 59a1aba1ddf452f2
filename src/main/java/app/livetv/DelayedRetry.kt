package app.livetv

import kotlinx.coroutines.delay

/**
 * The overlay hides 5 s later unless this coroutine is cancelled first.
 */
suspend fun LiveTvFragment.DelayedRetry() { delay(5000); hideOverlay() }
