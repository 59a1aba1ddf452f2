/*
 * Tests MovieDetailActivity under Robolectric against TestServer, which is started once for the
 * class. Before each test the app is activated by code and the movie catalogue is refreshed, so
 * the screen finds the movie in local storage. open then starts the activity with a movie_id extra
 * and waits until the title is filled. The tests check the shown fields, the later fetch of plot
 * and cast, the favourite toggle with its toasts, and the extras of the intent that starts the
 * player, including the resume position from watch history.
 */
package app.movies

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.di.ApplicationComponent
import com.google.android.material.button.MaterialButton
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.movies.MovieDetailActivity
import com.selvabex.saas.ui.player.MediaPlayerActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer
import testsupport.await
import testsupport.activateByCode

/** The movie detail screen, activated by code against the replacement server (panel mode), the catalogue synced. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * This is a getter, so the component is read and cast on each use to reach the injected
     * repositories.
     */
    private val component get() = app.generatedComponent() as ApplicationComponent

    @Before
    fun activateAndSync() {
        activateByCode("11112222", "00:1A:79:CC:00:12", "SN-M12")
        runBlocking {
            // refreshMovies runs to completion before any test opens a screen.
            component.movieRepository.get().refreshMovies()
        }
    }

    private fun open(movieId: String): MovieDetailActivity {
        val intent = Intent(app, MovieDetailActivity::class.java).putExtra("movie_id", movieId)
        val detail = Robolectric.buildActivity(MovieDetailActivity::class.java, intent).setup().get()
        // The movie loads asynchronously, so an empty title means it has not arrived yet.
        await("the movie") { detail.findViewById<TextView>(R.id.tvTitle).text.toString().takeIf { it.isNotEmpty() } }
        return detail
    }

    private fun MovieDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theDetailShowsTheStoredMovieAndFetchesThePlotAndCast() {
        val detail = open("2002")
        assertEquals("Steel Rain", detail.text(R.id.tvTitle))
        assertEquals("6.4", detail.text(R.id.tvRating))
        // the panel's list carries no plot or cast: get_vod_info fills them in
        await("the plot") { detail.text(R.id.tvPlot).takeIf { it.isNotEmpty() } }
        assertEquals("A storm traps a rescue crew on an oil rig.", detail.text(R.id.tvPlot))
        assertEquals("Ben Ode, Kim Sato", detail.text(R.id.tvCast))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.llCast).visibility)
        // The request log shows that plot and cast came from get_vod_info for this movie's id.
        assertTrue(TestServer.logged { "action=get_vod_info" in it && "vod_id=2002" in it })
    }

    @Test
    fun theFavouriteButtonTogglesAndShowsTheState() {
        val detail = open("2002")
        val favorite = detail.findViewById<MaterialButton>(R.id.btnFavorite)
        assertEquals("Add to Favorites", favorite.text.toString())
        // Each click flips the label and shows a toast, and the favourite set stores the movie id
        // as a string.
        favorite.performClick()
        await("the added state") { favorite.text.toString().takeIf { it == "Remove from Favorites" } }
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("2002"), component.userSettingsRepository.get().movieFavorites.value)
        favorite.performClick()
        await("the removed state") { favorite.text.toString().takeIf { it == "Add to Favorites" } }
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun playOpensThePlayerWithTheMoviesUrlAndResumePosition() {
        // A saved position of 95_000 ms for movie 2001 is what the screen must hand on as
        // resume_ms.
        runBlocking { component.watchHistoryRepository.get().record("2001", "movie", 95_000, 6_120_000) }
        val detail = open("2001")
        detail.findViewById<MaterialButton>(R.id.btnPlay).performClick()
        // nextStartedActivity stays null until the click starts the player, so it is polled.
        val play = await("the player") { shadowOf(app).nextStartedActivity }
        assertEquals(MediaPlayerActivity::class.java.name, play.component!!.className)
        // start returns the server's address, which the stream URL embeds ahead of the movie path
        // and the id with its .mp4 extension.
        assertEquals("http://${TestServer.start()}/movie/demo/demo1234/2001.mp4", play.getStringExtra("url"))
        assertEquals("Fast Lane", play.getStringExtra("title"))
        assertEquals("2001", play.getStringExtra("entity_id"))
        assertEquals("movie", play.getStringExtra("origin"))
        assertEquals(95_000L, play.getLongExtra("resume_ms", 0))
    }

    @Test
    fun aMovieNeverWatchedStartsFromTheBeginningAndAnUnknownOneClosesTheScreen() {
        val detail = open("2005")
        detail.findViewById<MaterialButton>(R.id.btnPlay).performClick()
        val play = await("the player") { shadowOf(app).nextStartedActivity }
        assertTrue(play.getStringExtra("url")!!.endsWith("/2005.mkv"))
        // With no history resume_ms is 0, while the -1 default would show the extra is missing.
        // The .mkv ending shows the extension comes from this movie's own data.
        assertEquals(0L, play.getLongExtra("resume_ms", -1))

        val unknown = Intent(app, MovieDetailActivity::class.java).putExtra("movie_id", "9999")
        val gone = Robolectric.buildActivity(MovieDetailActivity::class.java, unknown).setup().get()
        // An id that is not in the catalogue makes the screen finish itself.
        await("the screen to close") { gone.takeIf { it.isFinishing } }
    }
}
