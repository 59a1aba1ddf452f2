/*
 * Collects the notification store's flow for as long as the coroutine lives. Each emitted list
 * goes to the adapter, and the empty view and the list are toggled so that only one of them shows.
 */
package notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.ui.notifications.NotificationsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the stored notifications in the list, or the empty view when there are none. */
class ObserveNotificationsBlock(
    private val activity: NotificationsActivity,
    private val emptyView: View,
    private val list: RecyclerView,
    private val adapter: NotificationAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.notificationStore.notifications.collect { items ->
            adapter.submitList(items)
            // An empty list shows the empty view and hides the list; a single item is enough to
            // reverse that.
            emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            list.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
