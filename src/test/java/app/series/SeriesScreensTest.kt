/*
 * Tests the series tab of the main screen, SeriesEpisodesActivity and the intent it sends to
 * MediaPlayerActivity under Robolectric in a 960×540 landscape configuration. TestServer is
 * started once for the class and the app is activated by code before each test. The tab is reached
 * through SidebarTab, with titles read from the grid's SeriesEntity items, and the detail screen
 * is reached from a card or built directly from series_id and title extras. Extension helpers read
 * the episode adapter's titles and view holders and poll until the expected count or holder
 * appears. Watch history and settings are written through their repositories beforehand.
 */
package app.series

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ApplicationComponent
import app.movies.CategoryAdapter
import app.movies.CategoryRow
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import com.selvabex.saas.data.db.entities.SeriesEntity
import com.selvabex.saas.ui.player.MediaPlayerActivity
import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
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

/** The series tab, a series' detail with its seasons and episodes, and an episode's play, activated by code (panel mode). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SeriesScreensTest {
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
        activateByCode("24682468", "00:1A:79:CC:00:13", "SN-S13")
    }

    /**
     * Each grid item is cast to SeriesEntity and compared by title.
     */
    private fun openTab() = SidebarTab.open(R.id.nav_series, "f_series") { grid ->
        (grid.adapter as ContentAdapter).currentList.map { (it as SeriesEntity).title }
    }

    /** A click on the series' card starts the detail screen. */
    private fun SidebarTab.openDetail(title: String): SeriesEpisodesActivity {
        card(title).performClick()
        val intent = await("the detail screen to start") { shadowOf(app).nextStartedActivity }
        // The intent is taken from the application's started activities and built here. Nothing
        // waits for content, so callers poll the detail.
        return Robolectric.buildActivity(SeriesEpisodesActivity::class.java, intent).setup().get()
    }

    /**
     * Builds the detail screen straight from series_id and title extras, skipping the tab.
     */
    private fun detail(seriesId: String, title: String) = Robolectric.buildActivity(
        SeriesEpisodesActivity::class.java,
        Intent(app, SeriesEpisodesActivity::class.java).putExtra("series_id", seriesId).putExtra("title", title),
    ).setup().get()

    private fun SeriesEpisodesActivity.episodes() = findViewById<RecyclerView>(R.id.rvEpisodes)
    /**
     * Returns the episode titles from the adapter's current list, each item cast to
     * XtreamEpisodeDto.
     */
    private fun SeriesEpisodesActivity.listed() = adapter.currentList.map { (it as XtreamEpisodeDto).title }
    /**
     * Returns the titles once exactly count are listed, so a list still loading, or one from
     * another season, keeps the poll going.
     */
    private fun SeriesEpisodesActivity.awaitListed(what: String, count: Int) = await(what) { listed().takeIf { it.size == count } }
    /**
     * Waits for the view holder at the position to exist, which happens only after layout.
     */
    private fun SeriesEpisodesActivity.card(position: Int) =
        await("episode card $position") { episodes().findViewHolderForAdapterPosition(position) as EpisodeViewHolder? }

    @Test
    fun theTabListsTheSeriesOfTheFirstCategoryAndOfAPickedOne() {
        val tab = openTab()
        // There are five rows: Favorites and New, with no Continue Watching row, then the three
        // server categories.
        val names = await("the categories") { tab.rows().map { it.name }.takeIf { it.size == 5 } }
        assertEquals(listOf("Favorites", "New", "Drama Series"), names.take(3))
        assertEquals(setOf("Comedy", "Animation"), names.drop(3).toSet())
        // As on the movies tab, the count covers the three server categories only.
        assertEquals("3", tab.header.countView.text.toString())
        tab.awaitTitles("the first category's series", listOf("Harbor Lights"))
        // The selected key 20 is Drama Series' id.
        assertEquals("20", (tab.categories.adapter as CategoryAdapter).selectedKey)
        val card = tab.grid.findViewHolderForAdapterPosition(0) as SeriesCardViewHolder
        assertEquals("8.1", card.rating.text.toString())
        // The meta line joins year and genre with a spaced middle dot.
        assertEquals("2021  ·  Drama", card.meta.text.toString())

        tab.row("Comedy").performClick()
        tab.awaitTitles("the picked category's series", listOf("Office Hours"))
    }

    @Test
    fun searchSortAndTheEmptyState() {
        val tab = openTab()
        tab.awaitTitles("the first category's series", listOf("Harbor Lights"))
        // Office Hours belongs to Comedy, so the search is not limited to the picked category.
        tab.header.searchField.setText("o")
        tab.awaitTitles("the search result", listOf("Harbor Lights", "Office Hours", "Robot Pals"))
        tab.header.zaSortView.performClick()
        tab.awaitTitles("Z-A", listOf("Robot Pals", "Office Hours", "Harbor Lights"))
        tab.header.ratingSortView.performClick()
        // Sorting by rating puts Harbor Lights, at 8.1, first.
        tab.awaitTitles("by rating", listOf("Harbor Lights", "Office Hours", "Robot Pals"))
        tab.header.azSortView.performClick()
        tab.awaitTitles("A-Z", listOf("Harbor Lights", "Office Hours", "Robot Pals"))

        tab.header.searchField.setText("zzz")
        await("the empty state") { tab.empty.takeIf { it.visibility == View.VISIBLE } }
        // With no match the empty state shows "No matches", as on the movies tab.
        assertEquals("No matches", tab.empty.titleView.text.toString())
        tab.header.searchField.setText("")
        tab.awaitTitles("the category again", listOf("Harbor Lights"))
    }

    @Test
    fun theDetailShowsTheSeasonTabsAndTheEpisodesOfThePickedSeason() {
        val tab = openTab()
        tab.awaitTitles("the first category's series", listOf("Harbor Lights"))
        val detail = tab.openDetail("Harbor Lights")
        val tabs = detail.findViewById<TabLayout>(R.id.tabLayoutSeasons)
        // The screen opens on the highest season, season 2 with three episodes, and its tab is at
        // position 1 because tabs run in ascending order.
        detail.awaitListed("the highest season first", 3)
        assertEquals(listOf("Season 1", "Season 2"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals("Harbor Lights", detail.findViewById<TextView>(R.id.tvSeriesTitle).text.toString())
        // The subtitle joins genre, director and release date with spaced dots.
        assertEquals("Drama  ·  Dir. J. Okafor  ·  2021-03-04", detail.findViewById<TextView>(R.id.tvSubtitle).text.toString())
        // The cast arrives later from get_series_info, so it is polled.
        await("the cast from get_series_info") { detail.findViewById<TextView>(R.id.tvCast).text.toString().takeIf { it.isNotEmpty() } }

        tabs.getTabAt(0)!!.select()
        // Episode titles carry the series name, the SxxEyy code and the episode name.
        assertEquals(listOf("Harbor Lights - S01E01 - Dark Water", "Harbor Lights - S01E02 - Fog"), detail.awaitListed("season 1", 2))
        val card = detail.card(1)
        assertEquals("S01 · E02", card.number.text.toString())
        assertEquals("The fog brings a stranger.", card.overview.text.toString())
        // With no watch history the resume bar is hidden.
        assertEquals(View.GONE, card.resumeBar.visibility)
    }

    @Test
    fun aSeriesWithOneSeasonListsItsEpisodesWithoutTabs() {
        val detail = detail("3002", "Office Hours")
        detail.awaitListed("the episodes", 2)
        // A single season hides the tab row entirely.
        assertEquals(View.GONE, detail.findViewById<TabLayout>(R.id.tabLayoutSeasons).visibility)
    }

    @Test
    fun aSeriesOpenedWhileItsServerGivesNoAnswerListsNoEpisodes() {
        val settings = component.settingsRepository.get()
        val s = settings.settingsStateRef.value
        // Binding port 0 lets the system pick a free port, and closing the socket at once leaves
        // nothing listening there.
        val closed = java.net.ServerSocket(0).use { it.localPort }.toString()
        runBlocking {
            // Every other activation field is passed back unchanged, so only the port differs. The
            // wait ends when the settings state carries the new port.
            settings.saveActivation(s.activeCode, s.token, s.expireDate, s.userAgent, s.timezone, s.host, closed, s.username,
                s.password, s.playerApiUrl, s.macAddress, s.serialNumber, s.activationType)
            withTimeout(20_000) { settings.settingsStateRef.first { it.port == closed } }
        }
        // what the app leaves uncaught on its main thread, which on a device ends the app
        val crashes = mutableListOf<Throwable>()
        // The handler collects whatever the app throws uncaught on this thread.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val detail = detail("3002", "Office Hours")
            // Fifty rounds of idling plus a real 20 ms let the failed request return and its
            // result reach the main thread.
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals("Office Hours", detail.findViewById<TextView>(R.id.tvSeriesTitle).text.toString())
            // The heading still shows the title, and the episode list stays empty.
            assertEquals(emptyList<String>(), detail.listed())
        } finally {
            // The handler is cleared so it does not catch exceptions for later tests on this
            // thread.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }

    @Test
    fun clickingAnEpisodePlaysTheListedSeasonFromItAtItsSavedPosition() {
        // Episode 300102 is saved at 120_000 ms.
        runBlocking { component.watchHistoryRepository.get().record("300102", "series_episode", 120_000, 2_640_000) }
        val detail = detail("3001", "Harbor Lights")
        detail.awaitListed("season 2", 3)
        // The screen opens on season 2, so season 1 is picked before its second card is clicked.
        detail.findViewById<TabLayout>(R.id.tabLayoutSeasons).getTabAt(0)!!.select()
        detail.awaitListed("season 1", 2)
        detail.card(1).itemView.performClick()

        // This start comes from the detail activity, so its shadow, not the application's, holds
        // the intent.
        val intent = await("the player") { shadowOf(detail).nextStartedActivity }
        assertEquals(MediaPlayerActivity::class.java.name, intent.component!!.className)
        val base = TestServer.url("/series/")
        val urls = intent.getStringArrayExtra("playlist_urls")!!
        // The playlist holds only the listed season's two episodes, in order. url is the clicked
        // episode's, and playlist_start_index points at it.
        assertEquals(2, urls.size)
        assertTrue(urls[0], urls[0].startsWith(base) && urls[0].endsWith("/300101.mp4"))
        assertEquals(urls[1], intent.getStringExtra("url"))
        assertEquals(1, intent.getIntExtra("playlist_start_index", -1))
        assertArrayEquals(arrayOf("300101", "300102"), intent.getStringArrayExtra("playlist_ids"))
        assertEquals("series_episode", intent.getStringExtra("origin"))
        assertEquals("300102", intent.getStringExtra("entity_id"))
        // The resume position is the clicked episode's saved 120_000 ms.
        assertEquals(120_000L, intent.getLongExtra("resume_ms", -1))
    }

    @Test
    fun anEpisodeWatchedPartWayShowsItsResumeBar() {
        runBlocking {
            val history = component.watchHistoryRepository.get()
            // 1_380_000 of 2_760_000 ms is exactly half of the episode.
            history.record("300201", "series_episode", 1_380_000, 2_760_000)
            // almost to the end: counts as watched
            history.record("300202", "series_episode", 2_800_000, 2_820_000)
        }
        val detail = detail("3001", "Harbor Lights")
        detail.awaitListed("season 2", 3)
        // Checking width > 0 waits for layout, since the bar's size cannot be compared before it.
        val half = await("the resume bar") { detail.card(0).takeIf { it.resumeBar.visibility == View.VISIBLE && it.resumeBar.width > 0 } }
        val track = half.resumeBar.parent as View
        // The bar spans half of its parent track, within 2 px.
        assertEquals(track.width / 2f, half.resumeBar.layoutParams.width.toFloat(), 2f)
        // The nearly finished episode, at 2_800_000 of 2_820_000 ms, shows no bar, and neither
        // does the one never watched.
        assertEquals(View.GONE, detail.card(1).resumeBar.visibility)
        assertEquals(View.GONE, detail.card(2).resumeBar.visibility)
    }

    @Test
    fun theFavouriteButtonShowsTheStateAndTheSeriesListsUnderFavorites() {
        val tab = openTab()
        tab.awaitTitles("the first category's series", listOf("Harbor Lights"))
        val detail = tab.openDetail("Harbor Lights")
        val favorite = detail.findViewById<MaterialButton>(R.id.btnFavorites)
        // The label reads "Favorites" before the click and "Favorited" after it, and it is polled
        // because the state loads asynchronously.
        await("the button state") { favorite.text.toString().takeIf { it == "Favorites" } }
        favorite.performClick()
        await("the button state") { favorite.text.toString().takeIf { it == "Favorited" } }

        tab.row("Favorites").performClick()
        // The tab, still open behind the detail, lists the series under its Favorites row.
        tab.awaitTitles("the favourites", listOf("Harbor Lights"))
        favorite.performClick()
        await("the button state") { favorite.text.toString().takeIf { it == "Favorites" } }
        // Unfavouriting while that row is picked empties the tab, and its empty state reads "No
        // series".
        await("the empty state") { tab.empty.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("No series", tab.empty.titleView.text.toString())
    }

    @Test
    fun aDoubleClickMakesACategoryAFavouriteAndMovesItFirst() {
        val tab = openTab()
        await("the categories") { tab.rows().takeIf { it.size == 5 } }
        val comedy = tab.row("Comedy")
        comedy.performClick()
        comedy.performClick()
        // Comedy moves to index 2, right after Favorites and New, with displayIndex 1, and its id
        // 21 is stored.
        val rows = await("Comedy first") { tab.rows().takeIf { it[2].name == "Comedy" } }
        assertTrue(rows[2].favorite)
        assertEquals(1, rows[2].displayIndex)
        assertEquals(setOf("21"), component.userSettingsRepository.get().seriesCategoryFavorites.value)
    }
}
