/*
 * Re-prepares the fragment's player on its current channel after a delay and recomputes the stream
 * URL on each attempt.
 */
package app.livetv

import android.net.Uri
import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class ChannelRetry(
    private val fragment: LiveTvFragment,
    private val delayMs: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // From the second retry on, activation runs alongside without holding up playback.
        if (fragment.retryCount >= 2) {
            scope.launch {
                AuthRefresher(fragment).run()
            }
        }
        kotlinx.coroutines.delay(delayMs)
        // If the channel was cleared during the delay, the retry ends silently.
        val channel = fragment.currentChannel ?: return
        // A built URL wins; a blank stored URL counts as missing, and with neither the player is
        // left untouched.
        val url = fragment.buildStreamUrl(channel.streamId) ?: channel.streamUrl?.takeIf { it.isNotBlank() } ?: return
        // Recorded on the fragment before the player gets the new item.
        fragment.currentStreamUrl = url
        fragment.player?.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        fragment.player?.prepare()
    }
}
