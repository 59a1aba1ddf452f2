/*
 * Drives the login screen, the session and the activation checks end to end under Robolectric,
 * against the test server started once for the class. Most tests enter through login(), which
 * launches Splash from the launcher intent and builds the LoginActivity it hands over to. They
 * then act on views and wait on the settings state or on counts of the server's request log. The
 * component, settings and state getters re-read the application graph on every access, so
 * assertions see the latest stored session. Some tests call the auth service and panel API
 * directly to check rules the screens do not show.
 */
package auth

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import api.DeviceIdentity
import app.di.ApplicationComponent
import app.settings.PrefKeys
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.splash.SplashActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer
import testsupport.await

/** The login modes, the device ids, logout, the activation re-check and the refresh tile, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AuthFlowTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Getters rather than stored values: each use fetches the component, the repository and the
     * current state again.
     */
    private val component get() = app.generatedComponent() as ApplicationComponent
    private val settings get() = component.settingsRepository.get()
    private val state get() = settings.settingsStateRef.value

    /**
     * Counts logged requests containing part; the log is shared by the whole run, so tests take a
     * count before an action and compare it afterwards.
     */
    private fun requests(part: String) = TestServer.log().count { part in it }

    /** From the launcher: Splash hands over to Login. */
    private fun login(): LoginActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // nextStartedActivity stays null until Splash starts something, which keeps await waiting.
        val next = await("the splash to hand over") { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    }

    /**
     * The text only counts once the view is visible; before that takeIf gives null.
     */
    private fun LoginActivity.awaitError(): String =
        await("the refusal") { errorText.text.toString().takeIf { errorText.visibility == View.VISIBLE } }

    private fun awaitStarted(activity: Class<*>): Intent {
        val next = await("${activity.simpleName} to start") { shadowOf(app).nextStartedActivity }
        assertEquals(activity.name, next.component!!.className)
        return next
    }

    /**
     * Waits for the settings to load, replaces the device ids through clearActivation, then waits
     * until the state flow shows the new mac, so later steps read these ids.
     */
    private fun storeDeviceIds(mac: String, serial: String) = runBlocking {
        settings.loaded.await()
        settings.clearActivation(mac, serial)
        withTimeout(10_000) { settings.settingsStateRef.first { it.macAddress == mac } }
    }

    @Test
    fun aFreshInstallMakesItsDeviceIdsOnceAndShowsTheMac() {
        val login = login()
        val mac = state.macAddress
        // Six upper-case hex pairs, for example 00:1A:79:12:34:56; the serial below must be 16
        // upper-case hex digits.
        assertTrue(mac, mac.matches(Regex("[0-9A-F]{2}(:[0-9A-F]{2}){5}")))
        assertTrue(state.serialNumber.matches(Regex("[0-9A-F]{16}")))
        assertEquals(mac, login.savedMacView.text.toString())
        assertEquals(View.VISIBLE, login.savedMacView.visibility)
        val serial = state.serialNumber
        // A second pass through Splash and Login must keep the same mac and serial, so the ids are
        // made once and then reused.
        login()
        assertEquals(mac, state.macAddress)
        assertEquals(serial, state.serialNumber)
    }

    @Test
    fun usernameAndPasswordLogInThroughXtreamOnThePanelHost() {
        val login = login()
        login.findViewById<View>(R.id.tab_user_pass).performClick()
        login.inputUsername.setText("demo")
        login.inputPassword.setText("demo1234")
        // Counted before the click; an unchanged count afterwards shows the username login never
        // asked the panel, even though activeCode is stored as 00000000.
        val panelLogins = requests("mode=active code=00000000")
        login.btnLogin.performClick()
        awaitStarted(MainActivity::class.java)
        await("the stored session") { state.takeIf { it.isLoggedIn } }
        assertEquals("credentials", state.activationType)
        assertEquals("00000000", state.activeCode)
        assertEquals("demo", state.username)
        assertEquals("127.0.0.1", state.host)
        // start() is called again only for the address it returns; the text after the colon is the
        // port the stored session must hold.
        assertEquals(TestServer.start().substringAfter(':'), state.port)
        await("the Xtream login's log line") { requests("/player_api.php action=(auth) user=demo").takeIf { it > 0 } }
        assertEquals(panelLogins, requests("mode=active code=00000000"))
    }

    @Test
    fun aWrongPasswordIsRefusedByXtreamAndThePanelIsNotAsked() {
        val login = login()
        login.findViewById<View>(R.id.tab_user_pass).performClick()
        login.inputUsername.setText("demo")
        login.inputPassword.setText("wrong")
        val xtream = requests("action=(auth) user=demo")
        val panelLogins = requests("mode=active code=00000000")
        login.btnLogin.performClick()
        assertEquals("Invalid username or password", login.awaitError())
        // the first port's refusal ends the port search
        await("the Xtream refusal's log line") { requests("action=(auth) user=demo").takeIf { it == xtream + 1 } }
        assertEquals(panelLogins, requests("mode=active code=00000000"))
        // No screen started and no session stored after the refusal.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(state.isLoggedIn)
    }

    @Test
    fun restoreSendsTheStoredMacAndActivatesTheCodeBoundToIt() {
        // After a restore with this mac, the stored code is expected to be 33334444.
        storeDeviceIds("00:1A:79:12:34:56", "SN-RESTORE")
        val login = login()
        assertEquals("00:1A:79:12:34:56", login.savedMacView.text.toString())
        login.btnRestoreMac.performClick()
        awaitStarted(MainActivity::class.java)
        await("the stored session") { state.takeIf { it.isLoggedIn } }
        assertEquals("activation_code", state.activationType)
        assertEquals("33334444", state.activeCode)
        // The restore request must carry the stored mac, not a newly made one.
        await("the restore's log line") { TestServer.log().count { "mode=restore" in it && "mac=00:1A:79:12:34:56" in it }.takeIf { it > 0 } }
    }

    @Test
    fun restoreOnADeviceTheServerDoesNotKnowShowsItsMessage() {
        val login = login()
        val mac = state.macAddress
        login.btnRestoreMac.performClick()
        assertEquals("No activation found for this device", login.awaitError())
        await("the restore's log line") { TestServer.log().count { "mode=restore" in it && "mac=$mac" in it }.takeIf { it > 0 } }
        // The restore button is enabled again after the refusal, so another attempt can be made.
        assertTrue(login.btnRestoreMac.isEnabled)
        assertFalse(state.isLoggedIn)
    }

    @Test
    fun logoutFromSettingsAsksThenReturnsToLoginKeepingTheDeviceIds() {
        val login = login()
        val mac = state.macAddress
        val serial = state.serialNumber
        login.findViewById<View>(R.id.tab_user_pass).performClick()
        login.inputUsername.setText("demo")
        login.inputPassword.setText("demo1234")
        login.btnLogin.performClick()
        // MainActivity is built here from the intent Login started; Robolectric does not run
        // started activities by itself.
        val main = Robolectric.buildActivity(MainActivity::class.java, awaitStarted(MainActivity::class.java)).setup().get()
        await("the stored session") { state.takeIf { it.isLoggedIn } }
        main.findViewById<View>(R.id.nav_settings).performClick()
        val screen = await("the settings screen") { main.supportFragmentManager.findFragmentByTag("f_settings")?.view }
        screen.findViewById<View>(R.id.settings_logout).performClick()
        // Logout asks first in a dialog; only its positive button goes on.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = awaitStarted(LoginActivity::class.java)
        // Masking with CLEAR_TASK checks that flag whatever else the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        await("the cleared session") { state.takeIf { !it.isLoggedIn } }
        // Logout empties the session fields but keeps the mac and serial.
        assertEquals("", state.activationType)
        assertEquals("", state.username)
        assertEquals(mac, state.macAddress)
        assertEquals(serial, state.serialNumber)
    }

    /** Code 99990000 is used by this test alone: the server keeps it disabled for the rest of the run. */
    @Test
    fun aCodeTheServerRevokesSendsTheUserBackToLoginOnTheSecondResumeCheck() {
        val login = login()
        login.inputCode.setText("99990000")
        login.btnActivate.performClick()
        val controller = Robolectric.buildActivity(MainActivity::class.java, awaitStarted(MainActivity::class.java)).setup()
        val checks = { requests("mode=active code=99990000") }
        // Two panel calls for this code: the activation from the form, then the check when Main
        // resumes.
        await("the first resume check") { checks().takeIf { it == 2 } }

        // The server's operator endpoint disables the code for the rest of the run.
        val revoke = URL(TestServer.url("/operator/disable?code=99990000")).openConnection() as HttpURLConnection
        revoke.requestMethod = "POST"
        assertEquals(200, revoke.responseCode)

        // a resume while the check before still runs is let go by the service: resume again until one is sent
        fun resumeCheck(n: Int) {
            var last = 0L
            await("resume check $n") {
                if (checks() < n && System.currentTimeMillis() - last > 3_000) {
                    controller.pause().resume()
                    last = System.currentTimeMillis()
                }
                checks().takeIf { it >= n }
            }
        }
        resumeCheck(3)
        // The sleep and the looper idle let the result of check 3 reach the main thread before
        // asserting that nothing happened.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // the first refusal is a silent strike
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(state.isLoggedIn)

        // Check 4 is the second refusal: it ends the session, opens Login with CLEAR_TASK and
        // shows the toast.
        resumeCheck(4)
        val next = awaitStarted(LoginActivity::class.java)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("Activation code no longer active", ShadowToast.getTextOfLatestToast())
        await("the ended session") { state.takeIf { !it.isLoggedIn } }
        // The device ids survive the forced logout.
        assertTrue(state.macAddress.isNotEmpty())
    }

    /** Code 13571357 (one connection) is used by this test alone: other tests' resume checks stay under its quota. */
    @Test
    fun aCodeInUseOnMoreDevicesThanAllowedIsReportedFromTheSecondStrike() = runBlocking {
        storeDeviceIds("02:00:00:00:08:01", "SN-QUOTA-A")
        val auth = component.authService.get()
        // Device A takes the code's single connection first.
        auth.activate("13571357").getOrThrow()
        // a second device takes the code's only connection
        assertTrue(component.panelApi.get().requestActive(DeviceIdentity.of("02:00:00:00:08:02", "SN-QUOTA-B"), "13571357").getOrThrow().isSuccess)
        val messages = mutableListOf<String>()
        val collector = launch { auth.restoreStatusFlow.collect { messages += it } }
        // The server now refuses device A, but the first strike emits nothing.
        auth.ensureActivated()
        assertEquals(emptyList<String>(), messages)
        auth.ensureActivated()
        // The second strike emits the message; each delay also yields the runBlocking thread to
        // the collector so it can append.
        withTimeout(5_000) { while (messages.isEmpty()) kotlinx.coroutines.delay(20) }
        assertEquals(listOf("Activation code in use on another device"), messages)
        collector.cancel()
        // the service reports; ending the session is the shell's part
        assertTrue(state.isLoggedIn)
    }

    @Test
    fun aUsernameSessionIsNotReChecked() = runBlocking {
        val auth = component.authService.get()
        settings.loaded.await()
        auth.login(UserPassCredentials("demo", "demo1234")).getOrThrow()
        withTimeout(10_000) { settings.settingsStateRef.first { it.isLoggedIn } }
        // Counted after the login; ensureActivated must add no panel call for a credentials
        // session.
        val panelCalls = requests("mode=active")
        auth.ensureActivated()
        assertEquals(panelCalls, requests("mode=active"))
    }

    @Test
    fun theRefreshTilePutsTheSavedPanelHostAtTheHeadOfTheChain() {
        // A panel host on localhost at the test server's port.
        val saved = "http://localhost:" + TestServer.start().substringAfter(':') + "/v6/api"
        runBlocking {
            settings.loaded.await()
            // Written straight into the DataStore and awaited in the state flow, so only the
            // refresh tile can bring it into panelApi.
            settings.dataStore.edit { it[PrefKeys.panelHostKey] = saved }
            withTimeout(10_000) { settings.settingsStateRef.first { it.panelHost == saved } }
        }
        val panel = component.panelApi.get()
        val before = panel.currentHost()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dock_update tile runs the refresh; its toast marks the end.
        main.findViewById<View>(R.id.dock_update).performClick()
        await("the toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Settings refreshed" } }
        assertEquals(saved, panel.currentHost())
        assertEquals("localhost", panel.currentHostName)
        // failover succeeds and returns to the host used before, so the saved host was put ahead
        // of it rather than replacing it.
        assertTrue(panel.failover())
        assertEquals(before, panel.currentHost())
    }
}
