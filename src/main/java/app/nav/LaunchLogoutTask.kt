package app.nav

import android.content.Intent
import android.widget.Toast
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * While the shell lives: a re-check's message (the activation refused or in use elsewhere) is shown
 * and ends the session; an ended session goes back to Login, unless the screen that logged out
 * already left.
 */
class LaunchLogoutTask(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            activity.auth.restoreStatusFlow.collect { message ->
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                activity.auth.logout()
            }
        }
        activity.auth.activationStatusFlow.collect {
            if (!activity.isFinishing) {
                activity.startActivity(Intent(activity, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity.finish()
            }
        }
    }
}
