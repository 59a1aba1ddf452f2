/*
 * Walks the start as Android runs it: the launcher intent is built into SplashActivity, the intent
 * Splash starts is read from the shadow application, and the matching screen is built from that
 * intent. login() fails unless that screen is Login; the tests then use the activation form and
 * check its views, the server's request log and the stored settings state. The last test launches
 * a second time to show that a stored activation skips Login.
 */
package com.selvabex.saas

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.await

/** The start as Android runs it: launcher → Splash → Login or Main, activation against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Runs the main looper while the app's background work (settings, network) goes on, until [done]. */

    /** The launcher's activity runs its sequence and hands over to the next screen. */
    private fun startFromLauncher(): Intent {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest's launcher entry must be Splash.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val next = await("the splash to hand over") { shadowOf(app).nextStartedActivity }
        // Splash finishes itself once it hands over.
        assertTrue(splash.isFinishing)
        return next
    }

    private fun login(): LoginActivity {
        val next = startFromLauncher()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    }

    @Test
    fun aFreshInstallStartsAtTheCodeForm() {
        val login = login()
        assertEquals(View.VISIBLE, login.codeForm.visibility)
        assertEquals(View.GONE, login.userPassForm.visibility)
        assertEquals(View.GONE, login.errorText.visibility)
    }

    @Test
    fun anEmptyCodeIsRefusedWithoutAskingTheServer() {
        val login = login()
        // A lambda so that each call re-reads the log; comparing before and after shows whether
        // the server was asked.
        val activations = { TestServer.log().count { "mode=active" in it } }
        val before = activations()
        login.btnActivate.performClick()
        // Runs the pending main-thread work so the validation error is shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, login.errorText.visibility)
        assertEquals("Please enter your activation code", login.errorText.text.toString())
        assertTrue(login.btnActivate.isEnabled)
        // The wait gives any background request time to reach the server log before the counts are
        // compared.
        Thread.sleep(300)
        assertEquals(before, activations())
    }

    @Test
    fun aWrongCodeShowsTheServersRefusal() {
        val login = login()
        login.inputCode.setText("12345678")
        login.btnActivate.performClick()
        await("the refusal") { login.errorText.text.toString().takeIf { login.errorText.visibility == View.VISIBLE } }
        assertEquals("Invalid activation code", login.errorText.text.toString())
        assertEquals(View.GONE, login.progress.visibility)
        assertTrue(login.btnActivate.isEnabled)
        assertNull(shadowOf(app).nextStartedActivity)
        // No expiry is stored after a refusal.
        assertEquals("", login.storage.settingsStateRef.value.expireDate)
    }

    @Test
    fun aValidCodeOpensMainAndTheNextStartGoesStraightThere() {
        val login = login()
        login.inputCode.setText("11112222")
        login.btnActivate.performClick()
        val main = await("Main") { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Both NEW_TASK and CLEAR_TASK must be set; the mask ignores any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(login.isFinishing)
        val stored = login.storage.settingsStateRef
        await("the stored activation") { stored.value.takeIf { it.isLoggedIn } }
        // The expiry the server returns for this code is stored, and after the next start it is
        // shown on Main's dock.
        assertEquals("2035-12-31", stored.value.expireDate)
        assertEquals("activation_code", stored.value.activationType)
        assertEquals("11112222", stored.value.activeCode)

        // Second launch with the activation stored: Splash goes straight to Main.
        val next = startFromLauncher()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val shell = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals("Expires 2035-12-31", shell.findViewById<TextView>(R.id.dock_expiry).text.toString())
    }
}
