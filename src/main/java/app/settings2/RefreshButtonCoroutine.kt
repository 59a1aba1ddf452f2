/*
 * Runs a settings refresh through hostBootstrap as a suspend task and reports its Boolean outcome
 * to the user in a short toast.
 */
package app.settings2

import android.widget.Toast
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope

/** The task ActionClickListener (kind 8) launches: runs [refreshButtonCoroutine]; the trailing completion is not used. */
class RefreshButtonCoroutine(
    private val fragment: SettingsFragment,
    private val refreshButton: MaterialButton,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.refreshButtonCoroutine(refreshButton)
}

private suspend fun SettingsFragment.refreshButtonCoroutine(refreshButton: MaterialButton) {
    val success = hostBootstrap.refresh()
    // Re-enabled once refresh returns, whether it succeeded or failed, so the user can retry.
    refreshButton.isEnabled = true
    // true shows the success text; false shows the retry prompt.
    Toast.makeText(requireContext(),
        if (success) "Settings refreshed"
        else "Refresh failed, please try again",
        Toast.LENGTH_SHORT).show()
}
