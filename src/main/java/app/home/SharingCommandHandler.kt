package app.home

import flow.SharedFlowMarkers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

/**
 * Reacts to sharing commands. START collects upstream into shared until cancelled; any other command
 * besides the reset leaves the replay cache untouched.
 */
class SharingCommandHandler(
    val upstream: Flow<Any?>,
    val shared: MutableSharedFlow<Any?>,
    val initialValue: Any?
) : suspend (SharingCommand) -> Unit {

    override suspend fun invoke(command: SharingCommand) {
        when (command) {
            SharingCommand.START -> upstream.collect(shared)
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // Without an initial value the replay cache is cleared, otherwise it is reset to it
                if (initialValue === SharedFlowMarkers.NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }
            else -> {}
        }
    }
}
