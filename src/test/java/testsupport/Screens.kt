package testsupport

import android.os.Looper
import app.di.ApplicationComponent
import com.selvabex.saas.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper while the app's background work (settings, network) goes on, until [done] gives a value (20 s at most). */
fun <T : Any> await(what: String, done: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        done()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/**
 * For a test that opens a screen without the splash: the device ids the splash would have stored, then [code]
 * activated through the app's AuthService against the replacement server, and stored.
 */
fun activateByCode(code: String, mac: String, serial: String) = runBlocking {
    val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
    val settings = component.settingsRepository.get()
    settings.loaded.await()
    settings.clearActivation(mac, serial)
    withTimeout(20_000) { settings.settingsStateRef.first { it.macAddress.isNotEmpty() } }
    component.authService.get().activate(code).getOrThrow()
    withTimeout(20_000) { settings.settingsStateRef.first { it.isLoggedIn } }
}
