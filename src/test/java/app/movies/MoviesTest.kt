/*
 * Tests the movies tab of the main screen and the movie detail screen under Robolectric in a
 * 960×540 landscape configuration. TestServer is started once for the class and the app is
 * activated by code before each test. SidebarTab.open gets the tab's nav id and tag plus a lambda
 * that turns the grid adapter's list into display names, which awaitTitles compares. Tests click
 * category rows, type into the header search field, press sort chips and D-pad keys, or open
 * details and the player, then poll with await because lists and stored settings change
 * asynchronously.
 */
package app.movies

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import app.di.ApplicationComponent
import com.google.android.material.button.MaterialButton
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.data.db.entities.MovieEntity
import com.selvabex.saas.ui.movies.MovieDetailActivity
import com.selvabex.saas.ui.player.MediaPlayerActivity
import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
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
import testsupport.SidebarTab
import testsupport.TestServer
import testsupport.await
import testsupport.activateByCode
import java.time.Duration

/** The movies tab and the detail screen, activated by code against the replacement server (panel mode). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class MoviesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as ApplicationComponent

    @Before
    fun activate() {
        activateByCode("11112222", "00:1A:79:CC:00:12", "SN-M12")
    }

    /**
     * Each grid item is cast to MovieEntity so the tab can be compared by displayName.
     */
    private fun openTab() = SidebarTab.open(R.id.nav_movies, "f_movies") { grid ->
        (grid.adapter as MovieAdapter).currentList.map { (it as MovieEntity).displayName }
    }

    private fun openDetail(tab: SidebarTab, title: String): MovieDetailActivity {
        // The click only records the started intent, so the detail activity is built from it here.
        // The wait ends when its title equals the clicked card's.
        tab.card(title).performClick()
        val intent = await("the detail screen to start") { shadowOf(app).nextStartedActivity }
        val detail = Robolectric.buildActivity(MovieDetailActivity::class.java, intent).setup().get()
        await("the movie") { detail.findViewById<TextView>(R.id.tvTitle).text.toString().takeIf { it == title } }
        return detail
    }

    @Test
    fun theTabListsTheServersCategoriesAndTheFirstCategorysMovies() {
        val tab = openTab()
        // There are six rows: the three before Action are the app's own lists, then the server's
        // categories follow. Drama and Documentaries may come in either order, so they are
        // compared as a set.
        val names = await("the categories") { tab.rows().map { it.name }.takeIf { it.size == 6 } }
        assertEquals(listOf("Favorites", "Continue Watching", "New", "Action"), names.take(4))
        assertEquals(setOf("Drama", "Documentaries"), names.drop(4).toSet())
        // The count is 3, covering the server categories only and not the three lists above them.
        assertEquals("3", tab.header.countView.text.toString())
        tab.awaitTitles("the first category's movies", listOf("Fast Lane", "Steel Rain"))
        // The selected key is the category id, 11 for Action, not a row position.
        assertEquals("11", (tab.categories.adapter as CategoryAdapter).selectedKey)

        tab.row("Documentaries").performClick()
        tab.awaitTitles("the picked category's movies", listOf("Deep Blue Planet", "Mountain Life"))
        val card = tab.grid.findViewHolderForAdapterPosition(0) as MovieViewHolder
        assertEquals("8.5", card.ratingView.text.toString())
    }

    @Test
    fun searchFindsAMovieByTitleAndClearingItBringsTheCategoryBack() {
        val tab = openTab()
        tab.awaitTitles("the first category's movies", listOf("Fast Lane", "Steel Rain"))
        // Quiet Harbor is not among Action's movies, so the search covers every movie rather than
        // only the picked category.
        tab.header.searchField.setText("harbor")
        tab.awaitTitles("the search result", listOf("Quiet Harbor"))

        tab.header.searchField.setText("zzz")
        await("the empty state") { tab.empty.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("No matches", tab.empty.titleView.text.toString())

        tab.header.searchField.setText("")
        tab.awaitTitles("the category again", listOf("Fast Lane", "Steel Rain"))
        // Once results return, the empty state is hidden again.
        assertEquals(View.GONE, tab.empty.visibility)
    }

    @Test
    fun theSortChipsOrderTheGrid() {
        val tab = openTab()
        tab.awaitTitles("the first category's movies", listOf("Fast Lane", "Steel Rain"))
        // The three matches for o arrive in the server's order, and each chip below reorders that
        // same result.
        tab.header.searchField.setText("o")
        tab.awaitTitles("the search result", listOf("Quiet Harbor", "Long Road Home", "Mountain Life"))
        tab.header.azSortView.performClick()
        tab.awaitTitles("A-Z", listOf("Long Road Home", "Mountain Life", "Quiet Harbor"))
        tab.header.zaSortView.performClick()
        tab.awaitTitles("Z-A", listOf("Quiet Harbor", "Mountain Life", "Long Road Home"))
        tab.header.ratingSortView.performClick()
        tab.awaitTitles("by rating", listOf("Mountain Life", "Quiet Harbor", "Long Road Home"))
        tab.header.defaultSortView.performClick()
        // The default chip restores the order the search first gave, before any chip was pressed.
        tab.awaitTitles("the server's order", listOf("Quiet Harbor", "Long Road Home", "Mountain Life"))
    }

    @Test
    fun theDpadMovesAlongTheGridAndLeftFromTheFirstColumnReachesTheCategories() {
        val tab = openTab()
        tab.awaitTitles("the first category's movies", listOf("Fast Lane", "Steel Rain"))
        // Keys go through the root view's dispatchKeyEvent so focus moves as it would on a device,
        // and the Boolean result says whether the key was consumed.
        fun press(code: Int) = tab.view.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        assertTrue(tab.card("Fast Lane").requestFocus())
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(tab.card("Steel Rain").isFocused)
        // past the last card the key is taken and the focus stays
        assertTrue(press(KeyEvent.KEYCODE_DPAD_RIGHT))
        assertTrue(tab.card("Steel Rain").isFocused)
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        // The first LEFT returns to Fast Lane in the first column, and the second leaves the grid
        // for the category list.
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(tab.categories.hasFocus())
    }

    @Test
    fun aMovieMadeAFavouriteOnItsDetailShowsUnderFavorites() {
        val tab = openTab()
        tab.awaitTitles("the first category's movies", listOf("Fast Lane", "Steel Rain"))
        val detail = openDetail(tab, "Steel Rain")
        val favorite = detail.findViewById<MaterialButton>(R.id.btnFavorite)
        assertEquals("Add to Favorites", favorite.text.toString())
        favorite.performClick()
        await("the button state") { favorite.text.toString().takeIf { it == "Remove from Favorites" } }

        // The tab stayed open behind the detail screen, and its Favorites row now lists the movie.
        tab.row("Favorites").performClick()
        tab.awaitTitles("the favourites", listOf("Steel Rain"))
    }

    @Test
    fun continueListsTheWatchedMoviesMostRecentFirstAndNewLeavesOutOldOnes() {
        runBlocking {
            val history = component.watchHistoryRepository.get()
            history.record("2003", "movie", 60_000, 6_600_000)
            history.record("501", "series_episode", 60_000, 1_800_000)
            // Three entries are recorded, one of them an episode, in the order 2003, the episode,
            // then 2001.
            history.record("2001", "movie", 30_000, 6_120_000)
        }
        val tab = openTab()
        tab.awaitTitles("the first category's movies", listOf("Fast Lane", "Steel Rain"))
        tab.row("Continue Watching").performClick()
        // Only the two movies appear, the most recently recorded first, so the episode entry is
        // left out of this row.
        tab.awaitTitles("the watched movies", listOf("Fast Lane", "Quiet Harbor"))

        tab.row("New").performClick()
        tab.awaitTitles("no new movies", emptyList())
        assertEquals(View.VISIBLE, tab.empty.visibility)
        // With no new movies, the empty state says "No movies" rather than the search's "No
        // matches".
        assertEquals("No movies", tab.empty.titleView.text.toString())
    }

    /** The app runs while the clock moves 100 ms at a time (and the audio plays 50 ms), until [done] gives a value. */
    private fun <T : Any> playUntil(what: String, done: () -> T?): T {
        // 300 rounds of 100 ms give about 30 s of looper time, and the real sleep lets work off
        // the main thread run between rounds.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            // The return inside let leaves playUntil itself, because repeat and let are inline.
            done()?.let { return it }
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aMoviePlayedForSomeSecondsAndLeftContinuesWhereItWasLeft() {
        val tab = openTab()
        tab.awaitTitles("the first category's movies", listOf("Fast Lane", "Steel Rain"))
        // Only seek positions are collected, so the resume seek can be told apart from normal
        // playback.
        val seeks = mutableListOf<Long>()
        fun play() = openDetail(tab, "Fast Lane").run {
            findViewById<MaterialButton>(R.id.btnPlay).performClick()
            // The activity is only created at first, so the listener is on the player before start
            // and resume can trigger the resume seek.
            val controller = Robolectric.buildActivity(MediaPlayerActivity::class.java, await("the player") { shadowOf(app).nextStartedActivity }).create()
            controller.get().player.addListener(object : Player.Listener {
                override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                    if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.positionMs
                }
            })
            controller.start().resume().visible()
        }
        val first = play()
        // while it plays, the player saves its position every 5 s
        val saved = playUntil("the saved position") { component.watchHistoryRepository.get().watchHistory.value.firstOrNull { it.entityId == "2001" } }
        // Pausing, stopping and destroying runs the player's leave path before Continue Watching
        // is checked.
        first.pause().stop().destroy()
        tab.row("Continue Watching").performClick()
        tab.awaitTitles("the movie left part-way", listOf("Fast Lane"))

        val second = play()
        // from the last position saved (the save on leaving may land after the periodic one)
        val resume = second.intent.getLongExtra("resume_ms", 0)
        assertTrue(resume >= saved.positionMs)
        // find reads the newest stored position, which must be exactly the value the player was
        // handed.
        assertEquals(runBlocking { component.watchHistoryRepository.get().find("2001", "movie") }!!.positionMs, resume)
        playUntil("the seek to the saved position") { seeks.takeIf { it.isNotEmpty() } }
        // There is exactly one seek, and it goes to the resume position.
        assertEquals(listOf(resume), seeks)
        second.pause().stop().destroy()
    }

    @Test
    fun aDoubleClickMakesACategoryAFavouriteAndMovesItFirst() {
        val tab = openTab()
        await("the categories") { tab.rows().takeIf { it.size == 6 } }
        val drama = tab.row("Drama")
        drama.performClick()
        // Two immediate clicks count as a double click.
        drama.performClick()
        // Drama moves to index 3, right after the app's three own rows, as a favourite with
        // displayIndex 1. The other server categories follow as 2 and 3 in either order, and the
        // stored set holds Drama's id 12.
        val rows = await("Drama first") { tab.rows().takeIf { it[3].name == "Drama" } }
        assertTrue(rows[3].favorite)
        assertEquals(1, rows[3].displayIndex)
        assertEquals(listOf("Action" to 2, "Documentaries" to 3).toSet(), rows.drop(4).map { it.name to it.displayIndex }.toSet())
        assertEquals(setOf("12"), component.userSettingsRepository.get().movieCategoryFavorites.value)
    }
}
