package app.livetv

import androidx.core.view.isVisible
import kotlinx.coroutines.delay

/**
 * The banner hides 1.5 s later unless this coroutine is cancelled first.
 */
suspend fun LiveTvFragment.DelayedViewHider() { delay(1500); bannerView?.isVisible = false }
