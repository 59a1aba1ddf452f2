/*
 * Coroutine block that, when invoked, adds one received notification item to the FcmService's
 * notification store; the scope it receives is not used.
 */
package fcm

import app.notifications.NotificationItem
import com.selvabex.saas.firebase.FcmService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores a received push notification in the service's notification store. */
class FcmNotificationAction(
    private val service: FcmService,
    private val item: NotificationItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.notificationStore.add(item)
    }
}
