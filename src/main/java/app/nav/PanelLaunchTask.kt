package app.nav

import app.home.FlowActionCollector
import com.selvabex.saas.ui.shell.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** While the shell lives: each panel host failover shows "Reconnecting…" (FlowActionCollector's default kind). */
class PanelLaunchTask(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.api.failoverSink.collect(FlowActionCollector(8, activity))
    }
}
