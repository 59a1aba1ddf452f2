package app.notifications

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.DataStoreFlowMapper
import app.settings.PrefKeys
import app.settings.SetNotificationsListAction
import app.settings.SettingsRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The received push notifications, newest first, kept as one JSON list under the settings key
 * notifications_list (SetNotificationsListAction writes it). FcmService adds to it; the notifications
 * screen lists it and marks it read; the Home bell shows the unread count.
 */
class NotificationStore(private val settings: SettingsRepository, private val gson: Gson) {
    private val lock = Mutex()

    val notifications: Flow<List<NotificationItem>> =
        settings.dataStore.data.map { decode(it[PrefKeys.notificationsListKey] as String?) }

    /** The number of unread (not hidden) notifications. */
    @Suppress("UNCHECKED_CAST")
    val unreadCount: Flow<Int> = flow<Any?> { notifications.collect(DataStoreFlowMapper(this, 1)) } as Flow<Int>

    suspend fun add(item: NotificationItem) = update { listOf(item) + it }

    suspend fun markAllRead() = update { list -> list.map { it.copy(hidden = true) } }

    private suspend fun update(change: (List<NotificationItem>) -> List<NotificationItem>) = lock.withLock {
        val json = gson.toJson(change(decode(settings.readNotificationsList())))
        @Suppress("UNCHECKED_CAST")
        settings.dataStore.edit(SetNotificationsListAction(null, json) as suspend (MutablePreferences) -> Unit)
    }

    private fun decode(json: String?): List<NotificationItem> =
        if (json.isNullOrEmpty()) emptyList()
        else gson.fromJson(json, object : TypeToken<List<NotificationItem>>() {}.type)
}
