package app.livetv

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.launch

suspend fun LiveTvFragment.ChannelLockToggler(channel: LiveChannelEntity) {
    if (!android.support.v4.media.session.b_2.H(requireContext(), storage)) return
    // Any nonzero isLocked counts as locked, so this call unlocks it.
    val shouldLock = channel.isLocked == 0
    val vm = viewModel
    val streamId = channel.streamId
    // The write runs in viewModelScope, so it outlives this coroutine; the toast does not wait for
    // it.
    vm.viewModelScope.launch { vm.setChannelLocked(streamId, shouldLock) }
    val msg = if (shouldLock) "Channel locked" else "Channel unlocked"
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
