package context

import android.content.Intent
import auth.Credentials
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One login attempt: AuthService.login with the credentials; on success Main replaces the login
 * task, on failure the loading state ends and the reason is shown.
 */
class LoginAttemptBlock(
    private val activity: LoginActivity,
    private val credentials: Credentials,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.authService.login(credentials)
            .onSuccess {
                activity.startActivity(
                    Intent(activity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                activity.finish()
            }
            .onFailure {
                activity.setLoading(false)
                activity.showError(it.message ?: "Activation failed")
            }
    }
}
