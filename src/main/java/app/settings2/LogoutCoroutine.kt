/*
 * Logs the user out as a suspend task, then replaces the whole activity task with LoginActivity.
 */
package app.settings2

import android.content.Intent
import com.selvabex.saas.ui.login.LoginActivity
import kotlinx.coroutines.CoroutineScope

/** The task DialogChoiceListener (logout) launches: runs [logoutCoroutine]; the trailing completion is not used. */
class LogoutCoroutine(
    private val fragment: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.logoutCoroutine()
}

private suspend fun SettingsFragment.logoutCoroutine() {
    authService.logout()
    // Starts LoginActivity only after logout returns. NEW_TASK together with CLEAR_TASK drops
    // every existing activity in the task, so Back cannot return to settings.
    startActivity(Intent(requireContext(),
        LoginActivity::class.java).addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
    ))
    // Also finishes the hosting activity.
    requireActivity().finish()
}
