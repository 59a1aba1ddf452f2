package app.settings2

import app.settings.SetNameRequest

/**
 * Stores nameValue as given, with no trimming or validation here.
 */
private suspend fun SettingsFragment.saveNameCoroutine(nameValue: String) {
    applyAction(storage.dataStore, SetNameRequest(name = nameValue))
}
