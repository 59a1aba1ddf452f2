package app.livetv

import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Run a block bound to the view lifecycle: the startup collectors, while the view is started.
suspend fun LiveTvFragment.collectWhileStarted() {
    @Suppress("UNCHECKED_CAST")
    viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, ChannelStartupContinuation(this, null) as suspend CoroutineScope.() -> Unit)
}

/** The observer the live screen launches with its view. */
class LifecycleCollector(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectWhileStarted()
}
