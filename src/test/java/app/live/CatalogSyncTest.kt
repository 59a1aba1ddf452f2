/*
 * Exercises the live, movie and series repositories against the test server in both login modes:
 * an activation code (panel mode) and a username and password (credentials mode). The class wires
 * the HTTP client, the panel and Xtream clients, the database and AuthStore by hand. A fresh
 * database instance is built for each test and closed after it. Each test logs in through
 * AuthService, then calls repository methods and checks their counts, the rows stored in the DAOs
 * and the request lines the server logged.
 */
package app.live

import com.selvabex.saas.App
import api.PanelApi
import api.XtreamClient
import app.config.ApiConfig
import app.net.HttpTransport
import app.settings.SettingsRepository
import auth.ActivationCode
import auth.AuthService
import auth.AuthStore
import auth.Credentials
import auth.UserPassCredentials
import com.google.gson.Gson
import com.selvabex.saas.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestServer

/** The catalogue repositories against the replacement server, after a login through AuthService. */
@RunWith(RobolectricTestRunner::class)
class CatalogSyncTest {
    companion object {
        @BeforeClass @JvmStatic fun server() {
            TestServer.start()
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val settings = (context as App).settings()
    /**
     * One OkHttpClient is shared by the panel transport and the Xtream client.
     */
    private val http = OkHttpClient()
    private val panel = PanelApi(HttpTransport(http), settings, Gson(), Dispatchers.IO)
    private val xtream = XtreamClient(http, Dispatchers.IO)
    /**
     * JUnit makes a new class instance for each test, so each test gets its own database, closed
     * in close().
     */
    private val db = AppDatabase.build(context)
    private val authStore = AuthStore(settings)
    private val live = LiveRepository(db.liveDao, panel, xtream, settings, authStore)
    /**
     * The expected stream URLs are built on this host.
     */
    private val base = "http://${ApiConfig.HOST}"

    @After
    fun close() = db.close()

    private fun login(credentials: Credentials) = runBlocking {
        settings.loaded.await()
        // the device ids the app keeps (a logout keeps them too)
        settings.clearActivation("00:1A:79:BB:00:01", "SN-B1")
        // The wait keeps login from starting before the device ids are stored; withTimeout fails
        // the test after 20 s.
        withTimeout(20_000) { settings.settingsStateRef.first { it.macAddress.isNotEmpty() } }
        AuthService(panel, xtream, settings).login(credentials).getOrThrow()
        withTimeout(20_000) { settings.settingsStateRef.first { it.isLoggedIn } }
    }

    @Test
    fun liveSyncInPanelModeStoresThePackagesAndTheirChannels() = runBlocking {
        login(ActivationCode("24682468"))
        // refreshAll returns the number of channels stored, six here, matching the six rows read
        // back below.
        assertEquals(6, live.refreshAll())
        assertEquals(listOf("News", "Sports", "Kids", "Adult 18+"), live.loadCategories().map { it.name })
        val channels = db.liveDao.observeAll().first()
        // Channels come back ordered by package, so channels[2] is stream 201, the first channel
        // of category 2.
        assertEquals(listOf(101L, 102L, 201L, 202L, 301L, 401L), channels.map { it.streamId })
        // Even in panel mode the stream URL carries the demo user and password as path segments,
        // ending in the stream id and .ts.
        assertEquals("$base/live/demo/demo1234/201.ts", channels[2].streamUrl)
        assertEquals(2L, channels[2].categoryId)
        assertTrue(TestServer.logged { "mode=packages code=24682468" in it })
    }

    @Test
    fun liveSyncInXtreamModeStoresItsCategoriesAndStreams() = runBlocking {
        login(UserPassCredentials("demo", "demo1234"))
        // Logging in with a user and password sets the settings title to "credentials".
        assertEquals("credentials", settings.title)
        assertEquals(6, live.refreshAll())
        assertEquals(4, live.loadCategories().size)
        val channels = db.liveDao.observeAll().first()
        assertEquals("$base/live/demo/demo1234/101.ts", channels.first().streamUrl)
        // Only streams 101 and 201 have tvArchive set to 1.
        assertEquals(listOf(101L, 201L), channels.filter { it.tvArchive == 1 }.map { it.streamId })
        // a fresh cache answers without another sync
        assertTrue(TestServer.logged { "get_live_streams" in it })
        // The first sync has already logged a get_live_streams line, so the check compares counts
        // before and after rather than looking for absence.
        val asked = TestServer.log().count { "get_live_streams" in it }
        assertEquals(6, live.refreshChannelsIfStale())
        assertEquals(asked, TestServer.log().count { "get_live_streams" in it })
    }

    @Test
    fun perCategoryAndLatestLoadsAskForTheirActions() = runBlocking {
        login(UserPassCredentials("demo", "demo1234"))
        val movies = MovieRepository(db.movieDao, panel, xtream, settings, authStore)
        assertEquals(4, movies.refreshCategories().getOrThrow())
        // Category 12 holds two movies; loadMoviesByCategory returns that count inside a Result.
        assertEquals(2, movies.loadMoviesByCategory("12").getOrThrow())
        // Movie URLs use the /movie path and an .mp4 extension, unlike the .ts live streams.
        assertEquals("$base/movie/demo/demo1234/2003.mp4", db.movieDao.getMoviesByCategorySync("12").first { it.id == "2003" }.streamUrl)
        val series = SeriesRepository(db.seriesDao, panel, xtream, settings, authStore)
        assertEquals(4, series.loadCategories().getOrThrow())
        // Only one series is stored for category 23, which single() below also requires.
        assertEquals(1, series.loadSeriesByCategory("23").getOrThrow())
        assertEquals("Robot Pals", db.seriesDao.getSeriesByCategory("23").single().title)
        // the latest lists are the panel's (credentials mode sends user and pass)
        assertEquals(listOf("Mountain Life", "Deep Blue Planet", "Long Road Home", "Quiet Harbor"),
            movies.fetchAllMovies().getOrThrow().map { it.displayName })
        assertEquals("Robot Pals", series.loadAllSeries().getOrThrow().first().title)
    }

    @Test
    fun aLogoutClearsTheMovieCatalogue() = runBlocking {
        login(ActivationCode("24682468"))
        MovieRepository(db.movieDao, panel, xtream, settings, authStore)
        // the repository loads the movies when it is made
        withTimeout(20_000) { while (db.movieDao.getAllMovies().size < 6) delay(50) }
        AuthService(panel, xtream, settings).logout()
        // No assertion follows: the test passes only if both the movies and their categories are
        // gone within the timeout.
        withTimeout(20_000) { while (db.movieDao.getAllMovies().isNotEmpty() || db.movieDao.getCategories().isNotEmpty()) delay(50) }
    }

    @Test
    fun searchFallsBackToTheLocalTableWhenThePanelFails() = runBlocking {
        login(ActivationCode("24682468"))
        val movies = MovieRepository(db.movieDao, panel, xtream, settings, authStore)
        // refreshMovies returns the number of movies stored, six.
        assertEquals(6, movies.refreshMovies())
        // sub-categories replace their parent
        assertEquals(listOf("Action", "Drama", "Documentaries"), db.movieDao.getAllMovies().map { it.categoryId }.distinct()
            .map { id -> mapOf("11" to "Action", "12" to "Drama", "13" to "Documentaries")[id] })
        // The query matches regardless of case, so "RAIN" finds "Steel Rain".
        assertEquals(listOf("Steel Rain"), movies.searchMovies("RAIN").getOrThrow().map { it.displayName })

        // Points the panel at a path the server answers with 404, so the next search cannot be
        // answered by the panel.
        panel.updateHosts("", listOf(TestServer.url("/gone")))
        // The lowercase query is answered from the local movie table that refreshMovies filled
        // above.
        assertEquals(listOf("Quiet Harbor"), movies.searchMovies("harbor").getOrThrow().map { it.displayName })
        assertTrue(TestServer.logged { "POST /gone" in it && "-> 404" in it })
    }
}
