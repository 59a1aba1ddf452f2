package app.nav

import app.home.E_2
import com.selvabex.saas.ui.shell.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** While the shell lives: each panel host failover shows "Reconnecting…" (E_2's default kind). */
class PanelLaunchTask(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.api.failoverSink.collect(E_2(8, activity))
    }
}
