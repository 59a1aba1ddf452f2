/*
 * Robolectric tests of the settings screen as MainActivity's dock opens it, on a 960x540 landscape
 * mdpi configuration. TestServer starts once for the class, and each test then activates by code
 * against it, so every test begins logged in. Each test clicks real views and waits through
 * await/stored until the settings flow shows the change. It then builds a fresh MainActivity to
 * check that the widgets are restored from the store. Dialog helpers always act on the latest
 * dialog shown, so they must run after the click that opens it.
 */
package app.settings2

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.ApplicationComponent
import app.settings.Snapshot
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.materialswitch.MaterialSwitch
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import testsupport.activateByCode

/** The settings screen as Main's dock opens it, after an activation by code against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SettingsScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once, before any @Before, so the activation in activate() has a server to
            // reach.
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as ApplicationComponent
    /**
     * A getter, so each read goes to app.settings() afresh and sees the flow's current value.
     */
    private val state get() = app.settings().settingsStateRef

    @Before
    fun activate() {
        // Runs before every test; the logout test relies on this MAC address surviving logout.
        activateByCode("11112222", "00:1A:79:CC:00:15", "SN-S15")
    }

    /**
     * Runs the main looper's queued work, so dialog callbacks and flow updates reach the views
     * before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the settings store, then lets the main thread run what the save resumes. */
    private fun stored(what: String, done: (Snapshot) -> Boolean) = await(what) { true.takeIf { done(state.value) } }

    /** Main, then the dock's Settings tile. */
    private fun openSettings(): MainActivity {
        // setup() drives the activity through create, start and resume before the dock's tile is
        // clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nav_settings).performClick()
        // await keeps polling until the fragment tagged "f_settings" exists and has a view.
        await("the settings screen") { main.supportFragmentManager.findFragmentByTag("f_settings")?.view }
        return main
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.switch(id: Int) = findViewById<MaterialSwitch>(id)
    private fun MainActivity.checked(group: Int) = findViewById<MaterialButtonToggleGroup>(group).checkedButtonId

    /**
     * getLatestDialog returns the most recent dialog, which is only the right one right after the
     * click that opened it.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * The title is read from appcompat's alertTitle view, so the dialog must be an androidx
     * AlertDialog.
     */
    private fun title() = dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /** Types into the shown PIN dialog's field and presses its positive button. */
    private fun enter(pin: String) {
        findField(dialog().window!!.decorView)!!.setText(pin)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Depth-first over the view tree: returns the first EditText in child order, or null when
     * there is none.
     */
    private fun findField(v: View): EditText? = v as? EditText
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findField(g.getChildAt(it)) } }

    @Test
    fun showsTheAccountAndKeepsEachSwitchAndToggleAfterReopening() {
        val main = openSettings()
        // The expected values come from the account that the activation by code gets back from
        // TestServer.
        assertEquals(listOf("demo", "D", "Code", "2035-12-31", "Off"), listOf(R.id.settings_account_name, R.id.settings_avatar_initial,
            R.id.settings_account_type, R.id.settings_expire, R.id.settings_pin_status).map { main.text(it) })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.settings_status).visibility)
        // The starting theme and fit must be dark and contain before anything is clicked.
        assertEquals(R.id.settings_theme_dark, main.checked(R.id.settings_theme_group))
        assertEquals(R.id.settings_fit_contain, main.checked(R.id.settings_fit_group))

        main.findViewById<View>(R.id.settings_theme_light).performClick()
        main.findViewById<View>(R.id.settings_fit_cover).performClick()
        main.switch(R.id.settings_hide_adult).performClick()
        main.switch(R.id.settings_startup).performClick()
        // Each click saves on its own, so this waits until all four values are in the store.
        stored("the four settings") { it.themeMode == "light" && it.liveVideoFit == "cover" && it.hideAdult && it.runOnStartup }

        // A new MainActivity that can only show these values if it reads them back from the store.
        val again = openSettings()
        assertEquals(R.id.settings_theme_light, again.checked(R.id.settings_theme_group))
        assertEquals(R.id.settings_fit_cover, again.checked(R.id.settings_fit_group))
        assertTrue(again.switch(R.id.settings_hide_adult).isChecked)
        assertTrue(again.switch(R.id.settings_startup).isChecked)

        // the other buttons of each group write their own values
        again.findViewById<View>(R.id.settings_theme_system).performClick()
        // Clicking a second button in each group, and the switch again, must overwrite the earlier
        // values.
        again.findViewById<View>(R.id.settings_fit_fill).performClick()
        again.switch(R.id.settings_hide_adult).performClick()
        stored("system, fill, adult shown") { it.themeMode == "system" && it.liveVideoFit == "fill" && !it.hideAdult }
    }

    @Test
    fun aWrongPinKeepsTheLockOnAndTheRightOneTurnsItOff() {
        val main = openSettings()
        val pin = main.switch(R.id.settings_pin_switch)

        // cancelling the new PIN puts the switch back off and saves nothing
        pin.performClick()
        // With the switch off, a click asks for a new PIN.
        assertEquals("Set parental PIN", title())
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The cancel handler runs through the looper; without idle() the switch would still show
        // as on.
        idle()
        assertFalse(pin.isChecked)

        pin.performClick()
        enter("1234")
        // The switch only stays on once the PIN has been stored.
        stored("the PIN") { it.parentalPin == "1234" }
        assertTrue(pin.isChecked)
        assertEquals("PIN set — locked categories require PIN to enter", main.text(R.id.settings_pin_status))

        pin.performClick()
        // With a PIN set, a click asks for it again before turning the lock off.
        assertEquals("Disable parental lock", title())
        enter("9999")
        idle()
        // A wrong PIN leaves the switch on and the stored PIN unchanged.
        assertTrue(pin.isChecked)
        assertEquals("1234", state.value.parentalPin)

        // the entry is trimmed before it is compared
        pin.performClick()
        // Spaces around the right PIN still match.
        enter(" 1234 ")
        stored("the PIN cleared") { it.parentalPin == "" }
        assertFalse(pin.isChecked)
        assertEquals("Off", main.text(R.id.settings_pin_status))
    }

    @Test
    fun logoutAsksThenReturnsToLogin() {
        val main = openSettings()
        main.findViewById<View>(R.id.settings_logout).performClick()
        assertEquals("Log out", title())
        // Cancelling the logout leaves the user logged in and starts no activity.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(state.value.isLoggedIn)
        assertNull(shadowOf(app).nextStartedActivity)

        main.findViewById<View>(R.id.settings_logout).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // await polls until the app starts an activity after logout.
        val login = await("Login") { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        val clear = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The flags are masked so that only NEW_TASK and CLEAR_TASK are compared; both must be
        // set.
        assertEquals(clear, login.flags and clear)
        assertTrue(main.isFinishing)
        assertFalse(state.value.isLoggedIn)
        // Logout clears the login but keeps the device's MAC address.
        assertEquals("00:1A:79:CC:00:15", state.value.macAddress)
    }

    @Test
    fun theNetworkRowOpensTheFirstSettingsScreenThereIsAndRefreshSaysHowItWent() {
        val main = openSettings()
        // With checkActivities on, an intent that resolves to no activity is not started, so the
        // screen must show its "none" toast instead.
        shadowOf(app).checkActivities(true)
        main.findViewById<View>(R.id.settings_network_row).performClick()
        assertEquals(app.getString(R.string.settings_network_diagnostics_none), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        val wireless = Intent("android.settings.WIRELESS_SETTINGS")
        // Once WIRELESS_SETTINGS resolves, the row starts that intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(wireless, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "WirelessSettings" }
        })
        // The label inside the row opens the same screen as the row itself.
        main.findViewById<View>(R.id.settings_network_label).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(wireless.action, started.action)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        val refresh = main.findViewById<View>(R.id.settings_refresh)
        refresh.performClick()
        // Refresh finishes asynchronously; the test waits for its toast and then expects the
        // button to be enabled again.
        await("the refresh toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Settings refreshed" } }
        assertTrue(refresh.isEnabled)
    }
}
