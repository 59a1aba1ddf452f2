/*
 * Toggles one channel's lock once the parental PIN check passes, saving the opposite of its
 * isLocked flag by stream id through the view model; ChannelLockToggler runs this as a coroutine
 * block.
 */
package app.livetv

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LiveTvFragment.toggleChannelLock(channel: LiveChannelEntity) {
    if (!checkParentalPin(requireContext(), storage)) return
    // A flag of 0 locks the channel; any other value unlocks it.
    val shouldLock = channel.isLocked == 0
    val vm = viewModel
    val streamId = channel.streamId
    vm.viewModelScope.launch { vm.setChannelLocked(streamId, shouldLock) }
    val msg = if (shouldLock) "Channel locked" else "Channel unlocked"
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}

/** The channel long-press task ChannelActionHandler launches. */
class ChannelLockToggler(
    private val fragment: LiveTvFragment,
    private val channel: LiveChannelEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.toggleChannelLock(channel)
}
