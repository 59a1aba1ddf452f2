package app.settings2

import app.settings.SetRunOnStartupAction

/**
 * Persists the run-on-startup flag through the settings data store.
 */
private suspend fun SettingsFragment.setFlagCoroutine(enabled: Boolean) {
    applyAction(storage.dataStore, SetRunOnStartupAction(enabled = enabled))
}
