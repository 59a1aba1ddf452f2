/*
 * Robolectric tests of XtreamClient against the local TestServer's demo account and fixed
 * catalogue. They cover building a base URL from host and port, the account check, catalogue
 * actions with their category filters, and both EPG windows. Calls run on the IO dispatcher inside
 * runBlocking and return Results. Success is read with getOrThrow, and a reply that does not parse
 * is checked with isFailure.
 */
package api

import app.config.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class XtreamClientTest {
    companion object {
        @BeforeClass @JvmStatic fun server() {
            TestServer.start()
        }
    }

    private val xtream = XtreamClient(OkHttpClient(), Dispatchers.IO)
    private val port = ApiConfig.HOST.substringAfter(':')
    /**
     * The base URL points at the test server on the port taken from ApiConfig.HOST.
     */
    private val base = xtream.buildBaseUrl("127.0.0.1", port)

    @Test
    fun baseUrlFollowsThePort() {
        // Port 80 gives plain http with no port in the URL.
        assertEquals("http://h", XtreamClient.buildBaseUrl("h", "80"))
        // Port 443 gives https with no port, and a trailing slash on the host is dropped.
        assertEquals("https://h", XtreamClient.buildBaseUrl("h/", "443"))
        // The host is trimmed, and 2083 gives https with the port kept.
        assertEquals("https://h:2083", XtreamClient.buildBaseUrl(" h ", "2083"))
        // 8080 stays http and keeps its port.
        assertEquals("http://h:8080", XtreamClient.buildBaseUrl("h", "8080"))
        assertEquals("https://x.y", XtreamClient.buildBaseUrl("https://x.y/", "8080"))
    }

    @Test
    fun accountIsCheckedAndAWrongPasswordRefused() = runBlocking {
        val ok = xtream.getAccountInfo(base, "demo", "demo1234").getOrThrow()
        assertTrue(ok.userInfo!!.isAuthorized)
        assertEquals(port, ok.serverInfo!!.port)
        // A wrong password still parses as an account reply with isAuthorized false; it is not a
        // failed call.
        assertFalse(xtream.getAccountInfo(base, "demo", "nope").getOrThrow().userInfo!!.isAuthorized)
        // an action with wrong credentials does not parse as its list
        assertTrue(xtream.getLiveStreams(base, "demo", "nope", null).isFailure)
    }

    @Test
    fun catalogueCallsAskForTheirActionAndFilter() = runBlocking {
        // Category "2" filters the live streams to IDs 201 and 202, while a null category returns
        // all six.
        val sports = xtream.getLiveStreams(base, "demo", "demo1234", "2").getOrThrow()
        assertEquals(listOf(201L, 202L), sports.map { it.streamId })
        assertEquals(6, xtream.getLiveStreams(base, "demo", "demo1234", null).getOrThrow().size)
        assertEquals(listOf("10", "11", "12", "13"), xtream.getVodCategories(base, "demo", "demo1234").getOrThrow().map { it.id })
        val action = xtream.getVodStreams(base, "demo", "demo1234", "11").getOrThrow()
        assertEquals(listOf("mp4", "mkv"), action.map { it.containerExtension })
        assertEquals(listOf(3001L), xtream.getSeriesList(base, "demo", "demo1234", "20").getOrThrow().map { it.seriesId })
        val info = xtream.getSeriesInfo(base, "demo", "demo1234", "3001").getOrThrow()
        assertEquals("J. Okafor", info.info!!.director)
        // The series info groups its episodes into two lists, of 2 and 3 episodes.
        assertEquals(listOf(2, 3), info.episodes.values.map { it.size })
        assertEquals("Ben Ode, Kim Sato", xtream.getVodInfo(base, "demo", "demo1234", "2002").getOrThrow().info!!.cast)
    }

    @Test
    fun shortEpgIsTheWindowAroundNow() = runBlocking {
        // Now is in seconds, the unit of the listings' start and stop timestamps.
        val now = System.currentTimeMillis() / 1000
        val listings = xtream.getShortEpg(base, "demo", "demo1234", "101").getOrThrow().listings
        assertEquals(4, listings.size)
        // The first short-EPG listing spans now, and the next one starts exactly where it stops.
        assertTrue(listings[0].startTimestamp!! <= now && now < listings[0].stopTimestamp!!)
        assertEquals(listings[0].stopTimestamp, listings[1].startTimestamp)
        // Listing titles arrive Base64 encoded; once decoded, the title must be non-blank letters,
        // digits and spaces.
        val title = String(Base64.getDecoder().decode(listings[0].title))
        assertTrue(title, title.isNotBlank() && title.all { it.isLetterOrDigit() || it == ' ' })
        val table = xtream.getEpgData(base, "demo", "demo1234", "101").getOrThrow().listings
        // The full EPG table reaches more than 80,000 s, about 22 hours, on each side of now.
        assertTrue(table.first().startTimestamp!! < now - 80_000 && table.last().stopTimestamp!! > now + 80_000)
    }
}
