package app.settings2

import app.settings.SetLiveVideoFitAction

/**
 * Stores value through SetLiveVideoFitAction in the settings data store.
 */
private suspend fun SettingsFragment.saveTokenCoroutine(value: String) {
    applyAction(storage.dataStore, SetLiveVideoFitAction(value = value))
}
