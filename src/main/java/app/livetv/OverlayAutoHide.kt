/*
 * Waits five seconds, then hides the overlays; OverlayAutoHide runs this as a coroutine block, and
 * cancelling it during the delay keeps the overlays shown.
 */
package app.livetv

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LiveTvFragment.hideOverlaysLater() { delay(5000); hideOverlays() }

/** The overlay auto-hide task. */
class OverlayAutoHide(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.hideOverlaysLater()
}
