package app.settings2

import app.settings.SetHideAdultAction

/**
 * Persists the hide-adult flag through the settings data store.
 */
private suspend fun SettingsFragment.enableFlagCoroutine(enabled: Boolean) {
    applyAction(storage.dataStore, SetHideAdultAction(enabled = enabled))
}
