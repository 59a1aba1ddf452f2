/*
 * Checks that settings written through SettingsRepository reach its settingsStateRef flow, are
 * written to the preferences file on disk, and fall back to defaults on logout. The test starts
 * from the app's settings(), waits for the panel settings to load, and then writes through
 * saveActivation, the apply helper and a direct DataStore edit. Each write shows up in the flow
 * asynchronously, so the test waits on the flow rather than reading it at once.
 */
package app.settings

import com.selvabex.saas.App
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Unchecked cast: whatever is passed must itself be usable as a DataStore edit block, because
     * it is handed to dataStore.edit unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun SettingsRepository.apply(action: Any) =
        dataStore.edit(action as suspend (MutablePreferences) -> Unit)

    @Test
    fun aSavedSettingIsInTheNextSnapshotAndSurvivesReopening() = runBlocking {
        val settings = (context as App).settings()
        withTimeout(20_000) { settings.loadPanelSettings() }
        assertFalse(settings.settingsStateRef.value.isLoggedIn)

        settings.saveActivation(
            "CODE1", "tok", "2030-01-01", "ua", "UTC", "127.0.0.1", "8080", "user", "pass", "", "mac1", "serial1", "activation_code"
        )
        settings.apply(SetHideAdultAction(null, true))
        settings.dataStore.edit(SetThemeModeRequest("light"))
        // Edits reach the flow one after another, so this waits for the first snapshot that shows
        // both the login and the light theme.
        val saved = withTimeout(20_000) { settings.settingsStateRef.first { it.isLoggedIn && it.themeMode == "light" } }
        assertTrue(saved.hideAdult)
        assertEquals("CODE1", saved.activeCode)
        // The title is expected to be the last argument given to saveActivation.
        assertEquals("activation_code", settings.title)
        assertEquals(ServerConfig("127.0.0.1", "8080", "user", "pass"), settings.serverConfig())

        // a second DataStore over a copy of the file reads the same settings back
        val file = File(context.filesDir, "datastore").listFiles()!!.single()
        // DataStore allows only one active instance per file, so the second store reads a copy
        // instead of the live file.
        val copy = File(context.filesDir, "copy.preferences_pb").also { file.copyTo(it) }
        val reopened = PreferenceDataStoreFactory.create { copy }.data.first()
        // Snapshot.of must build, from the raw preferences, the same value the repository
        // publishes.
        assertEquals(saved, Snapshot.of(reopened))

        // logging out clears everything but the device ids; defaults come back
        settings.clearActivation("mac1", "serial1")
        // Clearing takes the MAC and serial to keep; this waits for the logged-out snapshot.
        val cleared = withTimeout(20_000) { settings.settingsStateRef.first { !it.isLoggedIn } }
        // The expected defaults after logout: empty token, port "80", dark theme and adult content
        // shown.
        assertEquals(listOf("mac1", "serial1", "", "80", "dark", false), with(cleared) {
            listOf(macAddress, serialNumber, token, port, themeMode, hideAdult)
        })
    }
}
