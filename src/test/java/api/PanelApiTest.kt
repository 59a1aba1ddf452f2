/*
 * Robolectric tests of PanelApi against the local TestServer, which is started once per class.
 * They cover activation replies and refusal messages, restore by device, a stale session token and
 * host failover. The API is built over a real OkHttp transport, the app's settings and Gson, on
 * the IO dispatcher. The server keeps state across calls, so connection counts and restores depend
 * on the activations made before them.
 */
package api

import com.selvabex.saas.App
import app.config.ApiConfig
import app.net.HttpTransport
import app.settings.SettingsRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class PanelApiTest {
    companion object {
        @BeforeClass @JvmStatic fun server() {
            TestServer.start()
        }
    }

    private val settings = (RuntimeEnvironment.getApplication() as App).settings()
    private val panel = PanelApi(HttpTransport(OkHttpClient()), settings, Gson(), Dispatchers.IO)
    /**
     * The device is fixed by MAC and serial; the panel counts connections and binds codes per such
     * identity.
     */
    private val device = DeviceIdentity.of("00:1A:79:AA:00:01", "SN-1")

    @Test
    fun activationReplyIsParsedAndRefusalsCarryTheirMessage() = runBlocking {
        val ok = panel.requestActive(device, "24682468").getOrThrow()
        assertTrue(ok.isSuccess)
        assertEquals("demo", ok.username)
        assertEquals("2035-12-31", ok.expire)
        assertEquals(32, ok.token!!.length)
        assertEquals(ApiConfig.HOST.substringAfter(':'), ok.serverInfo!!.port)
        assertEquals(3, ok.maxConnections)
        // each device that activates the code is one more connection; the same device again is not
        val other = DeviceIdentity.of("00:1A:79:AA:00:02", "SN-2")
        // A second, different device adds one to the count seen after the first activation.
        assertEquals(ok.activeConnections + 1, panel.requestActive(other, "24682468").getOrThrow().activeConnections)
        // Activating the first device again leaves the count at that same +1, so a repeat
        // activation is not counted twice.
        assertEquals(ok.activeConnections + 1, panel.requestActive(device, "24682468").getOrThrow().activeConnections)

        // Refusals still come back as successful Results: the panel's text is in message, and only
        // the bound case also checks isSuccess.
        assertEquals("Invalid activation code", panel.requestActive(device, "12121212").getOrThrow().message)
        assertEquals("Activation code expired", panel.requestActive(device, "55556666").getOrThrow().message)
        val bound = panel.requestActive(device, "33334444").getOrThrow()
        assertFalse(bound.isSuccess)
        assertEquals("Activation code is bound to another device", bound.message)

        // the device that activated a code gets it back by restore; another device gets the panel's refusal
        assertEquals("24682468", panel.restorePurchases(device).getOrThrow().code)
        val stranger = panel.restorePurchases(DeviceIdentity.of("00:1A:79:AA:00:99", "SN-9")).getOrThrow()
        // An unknown device gets a parsed reply carrying a status, not a failed call.
        assertEquals(108, stranger.status)
    }

    @Test
    fun aDataCallWithAStaleTokenFailsWithThePanelsMessage() = runBlocking {
        // Stores an activation with a deliberately wrong token and this device's MAC and serial.
        settings.saveActivation("24682468", "not-the-token", "", "", "", "127.0.0.1", "", "", "", "",
            device.mac, device.serial, "activation_code")
        // Waits up to 20 s for the settings flow to report logged in, so that fetchPackages reads
        // the saved token.
        withTimeout(20_000) { settings.settingsStateRef.first { it.isLoggedIn } }
        // The call fails as a Result, and its exception message is the panel's own text.
        assertEquals("Invalid session token", panel.fetchPackages(device).exceptionOrNull()?.message)
    }

    @Test
    fun aFailingHostGivesItsHttpCodeAndFailoverMovesOn() = runBlocking {
        // The first host answers 404 on its path and the second is the real endpoint, so failover
        // has somewhere to go.
        panel.updateHosts("", listOf(TestServer.url("/gone"), TestServer.url(ApiConfig.PATH)))
        // An HTTP failure surfaces as "HTTP " followed by the status code.
        assertEquals("HTTP 404", panel.requestActive(device, "24682468").exceptionOrNull()?.message)
        // failover returns true when it advances to the next host, and the same request then
        // succeeds there.
        assertTrue(panel.failover())
        assertTrue(panel.requestActive(device, "24682468").getOrThrow().isSuccess)
        // the chain walks forward only
        assertFalse(panel.failover())
    }
}
