package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LiveTvFragment.followHostChanges() {
    // Host changes are followed until the collecting coroutine is cancelled. Nothing on the live
    // screen shows the host: the next retry builds its URL with the new one.
    panel.hostChangesSink.collect { }
}

/** The host-change collector the startup block launches. */
class HostChangeCollector(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.followHostChanges()
}
