package app.settings2

import android.widget.Toast
import com.google.android.material.button.MaterialButton

private suspend fun SettingsFragment.refreshButtonCoroutine(refreshButton: MaterialButton) {
    val success = hostBootstrap.refresh()
    // Re-enabled whatever the result, so a failed refresh can be retried.
    refreshButton.isEnabled = true
    Toast.makeText(requireContext(),
        if (success) "Settings refreshed"
        else "Refresh failed, please try again",
        Toast.LENGTH_SHORT).show()
}
