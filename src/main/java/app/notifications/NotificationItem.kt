package app.notifications

/** One received push notification; hidden is true once the list has been opened (read). */
data class NotificationItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val timestamp: Long,
    @JvmField val hidden: Boolean,
)
