package app.livetv

import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The message hides 1.5 s later unless this coroutine is cancelled first.
 */
suspend fun LiveTvFragment.hideMessageLater() { delay(1500); overlayMessageText?.isVisible = false }

/** The overlay message auto-hide task. */
class MessageAutoHide(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.hideMessageLater()
}
