/*
 * Drives the live TV screen under Robolectric in a 960×540 landscape configuration, using the
 * open, row, rows, until, step and log helpers inherited from LiveScreen. Each test opens the
 * screen and acts on the category and channel lists with clicks, long clicks, the headers' search
 * fields and PIN entries. It then checks the rows, header texts, empty state, request log and
 * stored settings. Filtering, saving, locking and playback finish asynchronously, so checks poll
 * with until or let time pass with step instead of asserting straight after the action.
 */
package app.livetv

import androidx.recyclerview.widget.RecyclerView
import android.os.SystemClock
import android.view.View
import androidx.datastore.preferences.core.edit
import app.settings.PrefKeys
import app.userdata.UserSettingsRepository
import com.selvabex.saas.ui.widgets.EmptyStateView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browsing live TV: categories, channels, search, favourite categories, parental locks, hide-adult. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class LiveTvTest : LiveScreen() {
    /**
     * The header's texts are joined with single spaces, so a header compares as one string such as
     * "Home CATEGORIES 4".
     */
    private fun header(h: com.selvabex.saas.ui.widgets.SidebarPanelHeader) = texts(h).joinToString(" ")
    /**
     * The empty-state view's title and message are joined the same way, giving for example "No
     * matches Try a different search term.".
     */
    private fun emptyState() = texts(live.emptyStateView as EmptyStateView).joinToString(" ")

    @Test
    fun theScreenListsTheServersCategoriesAndTheFirstCategorysChannels() {
        open()
        logged { "mode=packages code=24682468" in it }
        // Category rows are numbered by position from 01, and the header's count matches the four
        // rows.
        assertEquals(listOf("01 News", "02 Sports", "03 Kids", "04 Adult 18+"), rows(live.categoryList!!))
        assertEquals("Home CATEGORIES 4", header(live.categoryHeader!!))
        // Before any category is picked, the channel list shows the first category's channels.
        assertEquals(listOf("001 Loopback News", "002 World Report 24"), rows(live.channelList!!))
        assertEquals("Home CHANNELS 2", header(live.channelHeader!!))

        row(live.categoryList!!, "Kids").performClick()
        // The Kids channel keeps number 005 even alone in the list, so channel numbers stay fixed
        // per channel while category numbers follow the row position.
        until("the Kids channels") { rows(live.channelList!!).takeIf { it == listOf("005 Cartoon Hour") } }
    }

    /** The filter's result reaches the list a little after the text changes. */
    private fun shows(list: RecyclerView, vararg expected: String) = until(expected.joinToString()) { rows(list).takeIf { it == expected.toList() } }

    @Test
    fun aSearchNarrowsTheListsAndIsSaved() {
        open()
        live.channelHeader!!.searchField.setText("cartoon")
        // every category's channels are searched, by name or by number
        shows(live.channelList!!, "005 Cartoon Hour")
        // Only Stadium One matches 3, and it keeps its number 003 in the result.
        live.channelHeader!!.searchField.setText("3")
        shows(live.channelList!!, "003 Stadium One")
        live.channelHeader!!.searchField.setText("zzz")
        // With no match the list itself goes GONE and the empty-state view shows the message.
        until("no matches") { live.channelList!!.visibility.takeIf { it == View.GONE } }
        assertEquals("No matches Try a different search term.", emptyState())
        // Clearing the text brings back the picked category's channels, not every channel.
        live.channelHeader!!.searchField.setText("")
        shows(live.channelList!!, "001 Loopback News", "002 World Report 24")

        // The category search ignores case, and the match is renumbered 01 in the filtered list.
        live.categoryHeader!!.searchField.setText("SP")
        shows(live.categoryList!!, "01 Sports")
        // Channel searches are saved newest first, one per line, and neither the empty text nor
        // the category search enters this history. until waits because the save is asynchronous.
        assertEquals("zzz\n3\ncartoon", until("the history") {
            settings.settingsStateRef.value.searchHistoryLive.takeIf { it.startsWith("zzz") }
        })
    }

    @Test
    fun aFavouriteCategoryMovesFirstAndStaysAfterRestart() {
        open()
        val kids = row(live.categoryList!!, "Kids")
        // Two clicks 100 ms apart count as a double click, which makes Kids a favourite and moves
        // it to the top.
        kids.performClick()
        SystemClock.sleep(100)
        kids.performClick()
        until("Kids first") { rows(live.categoryList!!).takeIf { it.first() == "01 Kids" } }
        // The other categories keep their order behind it and are renumbered 02 to 04.
        assertEquals(listOf("01 Kids", "02 News", "03 Sports", "04 Adult 18+"), rows(live.categoryList!!))
        // a slow second click selects again instead
        val news = row(live.categoryList!!, "News")
        news.performClick()
        SystemClock.sleep(400)
        news.performClick()
        // step lets both single clicks settle, and the set still holds only Kids, whose id is 3.
        step(300)
        assertEquals(setOf("3"), live.viewModel.favoriteCategoryIds.value)

        // the app started again reads the favourites back from its database
        val restarted = UserSettingsRepository(root.database.get().itemSettingsDao)
        assertEquals(setOf("3"), until("the stored favourites") { restarted.liveCategoryFavorites.value.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aLockedChannelAsksForThePinAndAWrongPinLeavesItLocked() {
        open()
        // The PIN is written straight to the DataStore, and the screen only knows it once
        // settingsStateRef emits it, which until waits for.
        runBlocking { settings.dataStore.edit { it[PrefKeys.parentalPinKey] = "1234" } }
        until("the PIN") { settings.settingsStateRef.value.parentalPin.takeIf { it.isNotEmpty() } }
        // A long click with the right PIN locks the channel: its row gets isLocked 1 and its lock
        // icon becomes visible.
        row(live.channelList!!, "World Report 24").performLongClick()
        enterPin("1234")
        until("the lock") { live.categoryChannels.firstOrNull { it.streamId == 102L && it.isLocked == 1 } }
        val lock = row(live.channelList!!, "World Report 24").findViewById<View>(com.selvabex.saas.R.id.channel_lock)
        assertEquals(View.VISIBLE, lock.visibility)

        // A wrong PIN must not unlock on a long click or play on a click. The row stays locked, no
        // request for stream 102 is logged, and 101 stays the current channel.
        row(live.channelList!!, "World Report 24").performLongClick()
        enterPin("0000")
        row(live.channelList!!, "World Report 24").performClick()
        enterPin("9999")
        // A second of clock lets any stray stream request reach the log before its absence is
        // checked.
        step(1000)
        assertEquals(1, live.categoryChannels.first { it.streamId == 102L }.isLocked)
        assertTrue(log().none { "/102.ts" in it })
        assertEquals(101L, live.currentChannel!!.streamId)

        // With the right PIN the locked channel plays, which shows as its stream request in the
        // log.
        row(live.channelList!!, "World Report 24").performClick()
        enterPin("1234")
        until("the locked channel playing") { log().firstOrNull { "GET /live/demo/demo1234/102.ts" in it } }

        // a category locks the same way; a channel of a locked or adult category asks for the PIN too
        row(live.categoryList!!, "Sports").performLongClick()
        enterPin("1234")
        until("the category lock") { row(live.categoryList!!, "Sports").findViewById<View>(com.selvabex.saas.R.id.cat_lock).takeIf { it.visibility == View.VISIBLE } }
        // A plain click on the locked category opens its channel list without asking for a PIN.
        row(live.categoryList!!, "Sports").performClick()
        until("the Sports channels") { rows(live.channelList!!).takeIf { "003 Stadium One" in it } }
        row(live.channelList!!, "Stadium One").performClick()
        enterPin("0000")
        row(live.categoryList!!, "Adult 18+").performClick()
        until("the adult channels") { rows(live.channelList!!).takeIf { "006 Night Lounge" in it } }
        row(live.channelList!!, "Night Lounge").performClick()
        enterPin("0000")
        // A second of clock passes after both wrong PINs before the log is checked for either
        // stream path.
        step(1000)
        assertTrue(log().none { "/201.ts" in it || "/401.ts" in it })

        // a new sync of the catalogue keeps both locks
        val repository = live.viewModel.repository
        // getOrThrow makes a failed sync fail the test. Both locks are then read back from
        // storage, so the sync must keep isLocked rather than reset it.
        runBlocking { repository.refreshSafely().getOrThrow() }
        assertEquals(1, runBlocking { repository.liveDao.observeAll().first() }.first { it.streamId == 102L }.isLocked)
        assertEquals(1, runBlocking { repository.loadCategories() }.first { it.name == "Sports" }.isLocked)
    }

    @Test
    fun hideAdultRemovesTheAdultCategorysChannels() {
        open {
            // Hide-adult is stored and the activation is made inside the block handed to open, and
            // getOrThrow turns a failed activation into a test failure.
            runBlocking { settings.dataStore.edit { it[PrefKeys.hideAdultKey] = true } }
            root.authService.get().activate("24682468").getOrThrow()
        }
        // The adult category stays listed, four categories in all; only its channels are removed.
        until("the categories") { live.categories.takeIf { it.size == 4 } }
        step(300)
        assertNull(live.allChannels.firstOrNull { it.displayName == "Night Lounge" })
        live.channelHeader!!.searchField.setText("night")
        // The hidden channel is left out of search results too.
        assertEquals("No matches Try a different search term.", emptyState())
        live.channelHeader!!.searchField.setText("")
        row(live.categoryList!!, "Adult 18+").performClick()
        // Opening the adult category shows the no-channels message, not the no-matches one.
        until("the empty category") { emptyState().takeIf { it == "No channels This category has no channels right now." } }
    }
}
