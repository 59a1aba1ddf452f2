/*
 * Collects the repository's unread count into a FlowActionCollector holding the badge view, only
 * while the fragment's view is at least STARTED.
 */
package app.home2

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.FlowActionCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NotificationsCollector(
    private val fragment: HomeFragment,
    private val badgeView: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Collection stops below STARTED and restarts on return, and the call suspends until the
        // view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.repository.unreadCount.collect(FlowActionCollector(3, badgeView))
        }
    }
}
