package app.settings2

import android.content.Intent
import com.selvabex.saas.ui.login.LoginActivity

private suspend fun SettingsFragment.logoutCoroutine() {
    auth.checkStoredSession()
    // NEW_TASK plus CLEAR_TASK drops the back stack, leaving login as root.
    startActivity(Intent(requireContext(),
        LoginActivity::class.java).addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
    ))
    requireActivity().finish()
}
