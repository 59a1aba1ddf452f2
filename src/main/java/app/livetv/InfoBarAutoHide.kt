package app.livetv

import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Hide the info bar after a timeout.
suspend fun LiveTvFragment.hideInfoBarLater() { delay(5000); infoBar?.isVisible = false }

/** The info bar auto-hide task. */
class InfoBarAutoHide(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.hideInfoBarLater()
}
