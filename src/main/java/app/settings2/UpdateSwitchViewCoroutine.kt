package app.settings2

import android.widget.TextView
import app.settings.SetParentalPinAction
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * The PIN is stored before refreshPinSwitch runs, so the switch reflects the saved value.
 */
private suspend fun SettingsFragment.updateSwitchViewCoroutine(
    pinValue: String,
    pinSwitch: MaterialSwitch,
    pinStatus: TextView,
) {
    applyAction(storage.dataStore, SetParentalPinAction(enabled = pinValue))
    refreshPinSwitch(pinSwitch, pinStatus)
}
