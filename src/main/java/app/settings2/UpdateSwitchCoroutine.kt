package app.settings2

import android.widget.TextView
import app.settings.SetParentalPinAction
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * Writes an empty PIN value, then refreshes the switch and status text.
 */
private suspend fun SettingsFragment.updateSwitchCoroutine(pinSwitch: MaterialSwitch, pinStatus: TextView) {
    applyAction(storage.dataStore, SetParentalPinAction(enabled = ""))
    refreshPinSwitch(pinSwitch, pinStatus)
}
