/*
 * Robolectric tests of NetworkBufferController's profile choice and of one profile's load control.
 * useTransport gives the active network shadow capabilities with a single transport type. The
 * controller reads them when it is constructed, and again when the test drives the callbacks
 * registered with the shadow ConnectivityManager. A leanback system feature overrides the
 * transport, and the VOD profile's LoadControl is checked for its back buffer.
 */
package app.buffer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.media3.exoplayer.analytics.PlayerId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkBufferControllerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    /**
     * Each call replaces the active network's capabilities with a fresh set that holds only the
     * given transport.
     */
    private fun useTransport(transport: Int) {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /**
     * Reads the profile state's current value at the moment of the call.
     */
    private fun profile(controller: NetworkBufferController) = controller.bufferProfile.value

    @Test
    fun profileFollowsTheNetworkType() {
        useTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        val controller = NetworkBufferController(context)
        // Cellular at construction picks MEDIUM.
        assertEquals(BufferProfile.MEDIUM, profile(controller))

        // the registered default-network callback re-picks the profile when the network changes
        useTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        // Calling onAvailable on every registered callback makes the controller re-read the
        // transport; ethernet gives FAST.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertEquals(BufferProfile.FAST, profile(controller))

        // With no capabilities on the network and a reported loss, the profile falls to SLOW.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        assertEquals(BufferProfile.SLOW, profile(controller))
    }

    @Test
    fun aTvAlwaysGetsTheStableProfile() {
        shadowOf(context.packageManager).setSystemFeature("android.software.leanback", true)
        useTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        // With the leanback feature set, even a cellular network gives TV_STABLE.
        assertEquals(BufferProfile.TV_STABLE, profile(NetworkBufferController(context)))
    }

    @Test
    fun loadControlKeepsTheProfileDurations() {
        val control = BufferProfile.VOD.buildLoadControl()
        // the VOD profile keeps an 8 s back buffer, not from the last keyframe
        assertEquals(8_000_000L, control.getBackBufferDurationUs(PlayerId.UNSET))
        assertEquals(false, control.retainBackBufferFromKeyframe(PlayerId.UNSET))
    }
}
