/*
 * Robolectric UI tests of Home inside MainActivity on a 960x540 landscape mdpi screen, against the
 * TestServer started once per class. Before each test, the activation is cleared for a fixed
 * device and code 24682468 is activated through the auth service. Setup waits on the settings
 * flow, first for the MAC and then for the logged-in state. Screens are driven by await, which
 * idles the main looper and polls a condition. Helpers read visible texts, a row's poster titles,
 * a laid-out card and the next started activity's intent.
 */
package app.home2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ApplicationComponent
import app.notifications.NotificationItem
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.data.db.entities.MovieEntity
import com.selvabex.saas.ui.movies.MovieDetailActivity
import com.selvabex.saas.ui.notifications.NotificationsActivity
import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.widgets.ShimmerView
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
import org.robolectric.annotation.Config
import testsupport.TestServer
import java.time.Duration

/** Home, the first tab of Main, after an activation by code against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class HomeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The getter casts the app's generated component again on every read.
     */
    private val component get() = app.generatedComponent() as ApplicationComponent

    @Before
    fun activate() {
        runBlocking {
            val settings = component.settingsRepository.get()
            // Waits for the settings to finish loading before clearing and activating.
            settings.loaded.await()
            // the device HomeViewModelTest uses: code 24682468 allows 3 devices, which the other screens' tests take
            settings.clearActivation("00:1A:79:BB:00:07", "SN-H1")
            // Activation starts only once the flow carries the MAC just set, so it uses this
            // device's identity.
            withTimeout(10_000) { settings.settingsStateRef.first { it.macAddress.isNotEmpty() } }
            // getOrThrow makes setup fail outright if the server refuses the activation.
            component.authService.get().activate("24682468").getOrThrow()
            withTimeout(10_000) { settings.settingsStateRef.first { it.isLoggedIn } }
        }
    }

    /**
     * Each pass idles the main looper, so posted work and main-thread coroutines run, then returns
     * the first non-null result of done. If done is still null after 20 s, check throws "timed out
     * waiting for" what; between passes a 20 ms sleep lets IO work progress. For example, three
     * null passes followed by a view return that view after roughly 60 ms.
     */
    private fun <T : Any> await(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Main opens on Home; waits for its rows. */
    private fun openHome(): HomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home is found by its fragment tag, not by id.
        val home = main.supportFragmentManager.findFragmentByTag("f_home") as HomeFragment
        // The latest-series row turning visible is taken as the sign that the rows have loaded.
        await("the rows") { home.latestSeriesRow.takeIf { it.visibility == View.VISIBLE } }
        return home
    }

    /**
     * Collects the texts of visible TextViews depth-first in child order, skipping hidden subtrees
     * and RecyclerView contents. Only headers and labels are read, never poster texts.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is RecyclerView -> emptyList()
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Maps a row adapter's current list to display names; any item that is not a MovieEntity maps
     * to null.
     */
    private fun titles(row: View) = ((row.findViewById<RecyclerView>(R.id.home_row_list)).adapter as PosterAdapter)
        .currentList.map { it as? MovieEntity }.map { it?.displayName }

    private fun card(row: View, position: Int): View {
        val list = row.findViewById<RecyclerView>(R.id.home_row_list)
        // findViewHolderForAdapterPosition returns null until that position is laid out, so this
        // waits for it.
        return await("a card") { list.findViewHolderForAdapterPosition(position) }.itemView
    }

    /**
     * Reading nextStartedActivity takes the intent off the queue, so each call yields the next
     * start only once.
     */
    private fun started(): Intent = await("a started screen") { shadowOf(app).nextStartedActivity }

    @Test
    fun homeGreetsTheAccountAndShowsTheServersLatestMoviesAndSeriesUnderTheHero() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("f_home") as HomeFragment
        val content = home.requireView().findViewById<LinearLayout>(R.id.home2_content)
        // The header's visible texts, in layout order.
        assertEquals(listOf("D", "Welcome back", "demo", "ACTIVATION CODE", "  •  Expires 2035-12-31"), texts(content.getChildAt(0)))
        // the shimmer stands in until a section has items
        assertTrue(home.loadingView is ShimmerView)
        await("the rows") { home.latestSeriesRow.takeIf { it.visibility == View.VISIBLE } }
        // Once the rows show, the loading view is gone.
        assertEquals(View.GONE, home.loadingView.visibility)

        // Filtering to the known section titles keeps only row headers, in layout order.
        val shown = texts(content).filter { it in setOf("Continue Watching", "Favorite Movies", "New Movies", "Top Rated Movies",
            "Latest Movies", "SERIES", "Favorite Series", "Top Rated Series", "Latest Series") }
        // nothing watched and no favourites yet: those rows stay hidden, the divider shows for the series rows
        assertEquals(listOf("New Movies", "Top Rated Movies", "Latest Movies", "SERIES", "Top Rated Series", "Latest Series"), shown)
        val latest = listOf("Mountain Life", "Deep Blue Planet", "Long Road Home", "Quiet Harbor")
        assertEquals(latest, titles(home.newMoviesRow))
        // Top-rated order differs from the newest-first order above, so each row applies its own
        // sort.
        assertEquals(listOf("Deep Blue Planet", "Mountain Life", "Quiet Harbor", "Long Road Home"), titles(home.topMoviesRow))

        // the hero: the best rated movies, one dot each, the first selected
        val hero = home.heroView
        assertEquals(View.VISIBLE, hero.visibility)
        // The hero starts on the best-rated movie, shown with its rating "8.5".
        assertEquals("Deep Blue Planet", hero.titleView.text.toString())
        assertEquals("8.5", hero.ratingView.text.toString())
        assertEquals(4, hero.chipContainer.childCount)
        assertEquals(listOf(true, false, false, false), (0 until 4).map { hero.chipContainer.getChildAt(it).isSelected })
        // every 6 s the next one
        await("the next movie") {
            // Each pass advances the main looper's clock by 6 s so the rotation timer fires, until
            // the second top-rated title shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            hero.titleView.text.toString().takeIf { it == "Mountain Life" }
        }
        assertEquals(listOf(false, true, false, false), (0 until 4).map { hero.chipContainer.getChildAt(it).isSelected })
    }

    @Test
    fun theHeroHidesAMissingRatingAndShowsTheFirstGenre() {
        val hero = openHome().heroView
        // Binds two movies directly: one with the rating "N/A" and a mixed genre string, one with
        // "0.0" and a genre made only of a comma.
        hero.items = listOf(MovieEntity("1", "A", rating = "N/A", genre = " Action / Drama, Thriller"), MovieEntity("2", "B", rating = "0.0", genre = ","))
        hero.selectedIndex = 0
        hero.bindMovie()
        // A rating that is not a number hides the rating view.
        assertEquals(View.GONE, hero.ratingView.visibility)
        // The genre is cut at its first separator and trimmed, so " Action / Drama, Thriller"
        // gives "Action".
        assertEquals("Action", hero.genreView.text.toString())
        hero.selectedIndex = 1
        hero.bindMovie()
        // "0.0" still shows, so a zero rating is not treated as missing.
        assertEquals("0.0", hero.ratingView.text.toString())
        // A comma alone leaves no genre, and the genre view hides.
        assertEquals(View.GONE, hero.genreView.visibility)
        // an index past the list hides the hero
        hero.selectedIndex = 2
        hero.bindMovie()
        assertEquals(View.GONE, hero.visibility)
    }

    @Test
    fun aPosterOpensItsMovieASeriesCardItsEpisodesAndTheHeroButtonsTheShownMovie() {
        val home = openHome()
        // The third card of Latest Movies carries movie_id 2004.
        card(home.latestMoviesRow, 2).performClick()
        val movie = started()
        assertEquals(MovieDetailActivity::class.java.name, movie.component!!.className)
        assertEquals("2004", movie.getStringExtra("movie_id"))
        // the catalogue sync the app runs has the movie for the detail screen
        val detail = Robolectric.buildActivity(MovieDetailActivity::class.java, movie).setup().get()
        await("the detail") { detail.findViewById<TextView>(R.id.tvTitle).text.toString().takeIf { it == "Long Road Home" } }

        // The first Latest Series card opens its episodes with both the series id and the title as
        // extras.
        card(home.latestSeriesRow, 0).performClick()
        val series = started()
        assertEquals(SeriesEpisodesActivity::class.java.name, series.component!!.className)
        assertEquals("3003", series.getStringExtra("series_id"))
        assertEquals("Robot Pals", series.getStringExtra("title"))

        // Play opens the movie the hero is showing, and after moving to index 1, Info opens the
        // next one.
        home.heroView.playButton.performClick()
        assertEquals("2005", started().getStringExtra("movie_id"))
        home.heroView.selectedIndex = 1
        home.heroView.infoButton.performClick()
        val info = started()
        assertEquals(MovieDetailActivity::class.java.name, info.component!!.className)
        assertEquals("2006", info.getStringExtra("movie_id"))
    }

    @Test
    fun aMovieWatchedPartWayIsInContinueWatchingAndOpensItsDetail() {
        // Records a position of 600_000 against a length of 5_400_000 for movie 2003, a ninth of
        // the way in, which puts it in Continue Watching.
        runBlocking { component.watchHistoryRepository.get().record("2003", "movie", 600_000, 5_400_000) }
        val home = openHome()
        await("the continue row") { home.continueRow.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(listOf("Quiet Harbor"), (home.continueAdapter.currentList).map { (it as ContinueTile).title })
        card(home.continueRow, 0).performClick()
        assertEquals("2003", started().getStringExtra("movie_id"))
    }

    @Test
    fun theBellCountsTheUnreadAndTheHeaderOpensTheList() {
        val store = component.notificationStoreProvider.get()
        val home = openHome()
        val bell = home.requireView().findViewById<TextView>(R.id.home2_bell)
        // With no unread notifications, the bell is hidden.
        assertEquals(View.GONE, bell.visibility)
        runBlocking { store.add(NotificationItem("n1", "Big match tonight", "Kick-off at 20:00", 1L, false)) }
        // One unread notification shows the count "1".
        await("the count") { bell.takeIf { it.visibility == View.VISIBLE && it.text.toString() == "1" } }
        // 99 more bring the unread total to 100, which the bell caps as "99+".
        runBlocking { repeat(99) { store.add(NotificationItem("m$it", "News $it", "", 2L, false)) } }
        await("the capped count") { bell.takeIf { it.text.toString() == "99+" } }

        // Tapping the header opens the notifications list.
        home.requireView().findViewById<View>(R.id.home2_header).performClick()
        val list = started()
        assertEquals(NotificationsActivity::class.java.name, list.component!!.className)
        // Setting the list up runs its load block, which marks every notification read, so the
        // bell hides.
        Robolectric.buildActivity(NotificationsActivity::class.java, list).setup()
        await("the bell to clear") { bell.takeIf { it.visibility == View.GONE } }
    }
}
