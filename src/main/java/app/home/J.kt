package app.home

import flow.SharedFlowMarkers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

/**
 * Reacts to sharing commands. START collects upstream into j until cancelled; any other command
 * besides the reset leaves the replay cache untouched.
 */
class J(
    val i: Flow<Any?>,
    val j: MutableSharedFlow<Any?>,
    val k_2: Any?
) : suspend (SharingCommand) -> Unit {

    override suspend fun invoke(command: SharingCommand) {
        when (command) {
            SharingCommand.START -> i.collect(j)
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // Without an initial value the replay cache is cleared, otherwise it is reset to it
                if (k_2 === SharedFlowMarkers.NO_VALUE) {
                    j.resetReplayCache()
                } else {
                    j.tryEmit(k_2)
                }
            }
            else -> {}
        }
    }
}
