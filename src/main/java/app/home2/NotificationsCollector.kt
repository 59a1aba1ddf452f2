package app.home2

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.PanelEventHandler

class NotificationsCollector(private val fragment: HomeFragment, private val badgeView: TextView) {
    suspend fun collect() {
        // Collects only while the view is STARTED, restarting after each stop; returns once the
        // view is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.notifications.notificationFlow.collect(PanelEventHandler(badge = badgeView))
        }
    }
}
