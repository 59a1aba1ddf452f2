/*
 * Wraps clearing of the parental PIN as a suspend task. invoke stores an empty PIN value through
 * applyAction on the fragment's data store, then calls refreshPinSwitch so the switch and status
 * text can follow the stored state.
 */
package app.settings2

import android.widget.TextView
import app.settings.SetParentalPinAction
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.CoroutineScope

/** The task ToggleCallback (mode 0) launches: runs [clearParentalPin]; the trailing completion is not used. */
class ClearParentalPinCoroutine(
    private val fragment: SettingsFragment,
    private val pinSwitch: MaterialSwitch,
    private val pinStatus: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns only after both steps of clearParentalPin finish; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.clearParentalPin(pinSwitch, pinStatus)
}

private suspend fun SettingsFragment.clearParentalPin(pinSwitch: MaterialSwitch, pinStatus: TextView) {
    applyAction(storage.dataStore, SetParentalPinAction(null, ""))
    SettingsFragment.refreshPinSwitch(this, pinSwitch, pinStatus)
}
