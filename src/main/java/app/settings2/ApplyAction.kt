package app.settings2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** Runs one of the settings edit actions (an `edit {}` block: SetHideAdultAction, SetThemeModeRequest…) on the data store. */
@Suppress("UNCHECKED_CAST")
internal suspend fun applyAction(dataStore: DataStore<Preferences>, action: Any) {
    dataStore.edit(action as suspend (MutablePreferences) -> Unit)
}
