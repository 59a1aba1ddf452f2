package app.nav

import android.widget.Toast
import com.selvabex.saas.ui.shell.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The dock's refresh tile: the host list again (HostBootstrap.refresh), with the settings screen's toasts. */
class RefreshSettingsTask(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val success = activity.hostBootstrap.refresh()
        Toast.makeText(activity,
            if (success) "Settings refreshed" else "Refresh failed, please try again",
            Toast.LENGTH_SHORT).show()
    }
}
