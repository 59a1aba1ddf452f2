package app.settings2

import android.widget.TextView
import app.settings.SetParentalPinAction
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.CoroutineScope

/** The task ToggleCallback (mode 0) launches: runs [updateSwitchCoroutine]; the trailing completion is not used. */
class UpdateSwitchCoroutine(
    private val fragment: SettingsFragment,
    private val pinSwitch: MaterialSwitch,
    private val pinStatus: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.updateSwitchCoroutine(pinSwitch, pinStatus)
}

/**
 * Writes an empty PIN value, then refreshes the switch and status text.
 */
private suspend fun SettingsFragment.updateSwitchCoroutine(pinSwitch: MaterialSwitch, pinStatus: TextView) {
    applyAction(storage.dataStore, SetParentalPinAction(null, ""))
    SettingsFragment.refreshPinSwitch(this, pinSwitch, pinStatus)
}
