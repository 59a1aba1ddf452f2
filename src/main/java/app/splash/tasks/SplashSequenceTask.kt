package app.splash.tasks

import android.content.Intent
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.splash.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The splash sequence: waits for the stored settings, puts the saved panel host first, then opens
 * Main when an activation is stored, else Login, and closes the splash.
 */
class SplashSequenceTask(
    private val activity: SplashActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val storage = activity.lifecycleScope
        storage.loaded.await()
        activity.splashViewModelFactory.bootstrap()
        val next = if (storage.settingsStateRef.value.isLoggedIn) {
            Intent(activity, MainActivity::class.java)
        } else {
            Intent(activity, LoginActivity::class.java)
        }
        activity.startActivity(next)
        activity.finish()
    }
}
