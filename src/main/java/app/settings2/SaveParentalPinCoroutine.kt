/*
 * Saves a new parental PIN as a suspend task. invoke stores pinValue through applyAction on the
 * fragment's data store, then calls refreshPinSwitch to update the switch and status text.
 */
package app.settings2

import android.widget.TextView
import app.settings.SetParentalPinAction
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.CoroutineScope

/** The task ToggleCallback (mode 1) launches: runs [saveParentalPin]; the trailing completion is not used. */
class SaveParentalPinCoroutine(
    private val fragment: SettingsFragment,
    private val pinValue: String,
    private val pinSwitch: MaterialSwitch,
    private val pinStatus: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveParentalPin(pinValue, pinSwitch, pinStatus)
}

private suspend fun SettingsFragment.saveParentalPin(
    pinValue: String,
    pinSwitch: MaterialSwitch,
    pinStatus: TextView,
) {
    // pinValue is passed as given, with no length or content check here.
    applyAction(storage.dataStore, SetParentalPinAction(null, pinValue))
    // Runs only after the write has returned, so the refresh follows the completed save.
    SettingsFragment.refreshPinSwitch(this, pinSwitch, pinStatus)
}
