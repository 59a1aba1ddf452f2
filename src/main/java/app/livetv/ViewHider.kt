package app.livetv

import androidx.core.view.isVisible
import kotlinx.coroutines.delay

// Hide the loading overlay after a timeout.
suspend fun LiveTvFragment.ViewHider() { delay(5000); loadingOverlay?.isVisible = false }
