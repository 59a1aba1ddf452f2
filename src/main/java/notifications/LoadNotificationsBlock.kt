package notifications

import com.selvabex.saas.ui.notifications.NotificationsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opening the list reads the notifications: all are marked read, so the bell's count drops. */
class LoadNotificationsBlock(
    private val activity: NotificationsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.notificationStore.markAllRead()
    }
}
