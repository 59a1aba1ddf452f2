/*
 * Coroutine block that runs selectChannelByNumber on the fragment after a fixed pause.
 */
package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DelayedChannelSelect(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Cancelling the launching job during the delay skips the selection.
     */
    suspend fun run() {
        // Waits 1.5 seconds before selecting the channel by its number.
        kotlinx.coroutines.delay(1500)
        fragment.selectChannelByNumber()
    }
}
