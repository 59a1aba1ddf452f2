/*
 * Coroutine block that checks the fragment's player once after a fixed wait; delay is cancellable,
 * so cancelling the launching job earlier skips the check entirely.
 */
package app.livetv

import androidx.media3.common.Player
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BufferingWatchdog(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        kotlinx.coroutines.delay(14000)
        // If the player was cleared during the wait, the check ends without doing anything.
        val player = fragment.player ?: return
        // Still buffering after 14 seconds: reset the retry count and prepare again.
        if (player.playbackState == Player.STATE_BUFFERING) {
            fragment.retryCount = 0
            fragment.player?.prepare()
        }
    }
}
