package app.nav

import com.selvabex.saas.ui.shell.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** On each resume of the shell: the activation re-check (AuthService.ensureActivated). */
class AuthCheckTask(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.auth.ensureActivated()
    }
}
