/*
 * Drives the live TV fragment inside MainActivity under Robolectric. It uses LiveScreen's helpers
 * to open the screen after an activation, move the main looper's clock, send remote keys and wait
 * for request lines from the test server. The tests click channels and controls, then check the
 * fragment's views and player state. They also check the requests the server logged: stream
 * fetches, activation checks, EPG queries and timeshift requests. The qualifier gives a 960 by 540
 * landscape layout in which the lists are laid out.
 */
package app.livetv

import android.util.Base64
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import auth.UserPassCredentials
import com.google.gson.JsonParser
import com.selvabex.saas.R
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.TestServer
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Playing live TV: streams, the info bar, remote keys, retries, the EPG line, catch-up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class LivePlaybackTest : LiveScreen() {
    /**
     * The info bar's first three visible, non-empty texts: channel number, name and category, as
     * the asserts below expect.
     */
    private fun banner() = texts(live.infoBar!!).take(3)
    /**
     * Counts the GET lines for one stream of the demo account whatever their status; the trailing
     * space marks the end of the path.
     */
    private fun streamRequests(id: Long) = log().count { it.startsWith("GET /live/demo/demo1234/$id.ts ") }

    @Test
    fun clickingAChannelAsksForItsStreamAndShowsItsInfoBar() {
        open()
        // Opening the screen plays the first channel, 101, so its stream is awaited before another
        // channel is picked.
        until("the first channel") { log().firstOrNull { it.startsWith("GET /live/demo/demo1234/101.ts -> 200") } }
        row(live.channelList!!, "World Report 24").performClick()
        until("its stream") { log().firstOrNull { it.startsWith("GET /live/demo/demo1234/102.ts -> 200") } }
        // Channel numbers are shown zero-padded to three digits.
        assertEquals(listOf("002", "World Report 24", "News"), banner())
        assertEquals(View.VISIBLE, live.infoBar!!.visibility)
        // Picking a channel hides the side panel.
        assertEquals(View.GONE, live.sidePanel!!.visibility)
        // the info bar goes after five seconds
        step(5_000)
        assertEquals(View.GONE, live.infoBar!!.visibility)
    }

    @Test
    fun typing002OnTheRemoteSwitchesToChannelNumber2() {
        open()
        // Back hides the controls overlay before the digits are typed.
        key(KeyEvent.KEYCODE_BACK)
        assertEquals(View.GONE, live.controlsOverlay!!.visibility)
        key(KeyEvent.KEYCODE_0)
        key(KeyEvent.KEYCODE_0)
        // The digits typed so far are shown padded to three places, so two zeros read as Channel
        // 000.
        assertEquals("Channel 000", live.overlayMessageText!!.text.toString())
        key(KeyEvent.KEYCODE_2)
        assertEquals("Channel 002", live.overlayMessageText!!.text.toString())
        // The third digit switches without a pause, so the stream request is awaited at once.
        until("channel 2") { log().firstOrNull { it.startsWith("GET /live/demo/demo1234/102.ts") } }
        assertEquals(listOf("002", "World Report 24", "News"), banner())

        // one digit selects after a pause; up and down step through the category, clamped at its ends
        key(KeyEvent.KEYCODE_1)
        // The 1.5 s pause is what commits the single digit 1 to channel 101.
        step(1_500)
        assertEquals(101L, live.currentChannel!!.streamId)
        key(KeyEvent.KEYCODE_DPAD_UP)
        // 101 is the first channel in its category, so up stays on it.
        assertEquals(101L, live.currentChannel!!.streamId)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(102L, live.currentChannel!!.streamId)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        // Center on a playing channel opens the side panel.
        assertEquals(View.VISIBLE, live.sidePanel!!.visibility)
    }

    @Test
    fun theControlsZoomMuteRefreshHideTheOverlaysAndLeavingReleasesThePlayer() {
        open()
        val zoom = main.findViewById<View>(R.id.btn_zoom)
        zoom.performClick()
        // Each zoom click moves to the next mode and names it in the overlay: Fill, Stretch, then
        // back to Fit.
        assertEquals("Zoom: Fill", live.overlayMessageText!!.text.toString())
        zoom.performClick()
        assertEquals("Zoom: Stretch", live.overlayMessageText!!.text.toString())
        assertEquals(3, live.playerView!!.resizeMode)
        zoom.performClick()
        assertEquals("Zoom: Fit", live.overlayMessageText!!.text.toString())

        main.findViewById<View>(R.id.ctrl_volume).performClick()
        // The volume control toggles the player between 0 and 1.
        assertEquals(0f, live.player!!.volume)
        main.findViewById<View>(R.id.ctrl_volume).performClick()
        assertEquals(1f, live.player!!.volume)

        main.findViewById<View>(R.id.btn_refresh).performClick()
        until("the refresh") { live.overlayMessageText!!.text.toString().takeIf { it == "Channels refreshed" } }
        // Opening the screen made one packages request and the refresh makes the second; the exact
        // count of 2 shows the refresh made only one.
        until("the second packages line") { log().count { "mode=packages" in it }.takeIf { it >= 2 } }
        assertEquals(2, log().count { "mode=packages" in it })

        // any control restarts the five seconds after which the overlays go
        step(4_000)
        // Four seconds after the last control the overlay is still up; 1.2 s later, past five
        // seconds, it is gone.
        assertEquals(View.VISIBLE, live.controlsOverlay!!.visibility)
        step(1_200)
        assertEquals(View.GONE, live.controlsOverlay!!.visibility)
        assertEquals(View.GONE, live.sidePanel!!.visibility)
        live.playerView!!.performClick()
        // A click on the player view brings the side panel back.
        assertEquals(View.VISIBLE, live.sidePanel!!.visibility)
        main.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(View.GONE, live.sidePanel!!.visibility)

        // Home leaves the screen and releases the player; the Live tile builds it again and plays the first channel
        main.findViewById<View>(R.id.btn_back_home).performClick()
        step()
        // A null player shows it was released when Home was pressed.
        assertNull(live.player)
        // A baseline, so only requests made after returning to Live count.
        val before = streamRequests(101)
        main.findViewById<View>(R.id.nav_live).performClick()
        // Waits for both a rebuilt player and a new request for channel 101.
        until("the first channel again") { live.player?.takeIf { streamRequests(101) > before } }
        // browsing another category then keeps the channel playing
        live.playerView!!.performClick()
        row(live.categoryList!!, "Kids").performClick()
        // Kids holds a single channel, shown as 005 Cartoon Hour.
        until("the Kids channels") { rows(live.channelList!!).takeIf { it == listOf("005 Cartoon Hour") } }
        step(500)
        // Half a second after browsing, the player is still on 101, not on the Kids channel.
        assertEquals(101L, live.currentChannel!!.streamId)
    }

    @Test
    fun aStreamErrorRetriesThenShowsTheUnavailableMessage() {
        open()
        val base = TestServer.url("/live/demo/demo1234/")
        runBlocking {
            val dao = root.database.get().liveDao
            // Inserts all current channels plus stream 999 in category 1, with a URL on the test
            // server, then waits for the list to show it.
            dao.insertChannels(dao.observeAll().first() + LiveChannelEntity(999L, displayName = "Lost Signal", categoryId = 1, viewOrder = 9, streamUrl = base + "999.ts"))
        }
        until("the new channel") { rows(live.channelList!!).takeIf { "009 Lost Signal" in it } }
        // A baseline of activation checks taken before the failing channel is picked.
        val activations = log().count { "mode=active" in it }
        row(live.channelList!!, "Lost Signal").performClick()
        // 60 s leaves room for all the retries before the error view appears.
        val error = until("the error", 60_000) { live.errorView!!.takeIf { it.visibility == View.VISIBLE } }
        // Only the first line of the error text is checked.
        assertEquals("Channel unavailable", error.text.lines().first())
        // the first try and three retries, ExoPlayer's loader asking four times each
        until("the last request line") { streamRequests(999).takeIf { it >= 16 } }
        step(500)
        // Half a second later the count is still 16, so no further round of requests was started.
        assertEquals(16, streamRequests(999))
        // from the second retry the activation is checked again
        assertEquals(2, log().count { "mode=active code=24682468" in it } - activations)
    }

    @Test
    fun theEpgLineShowsTheServersCurrentProgramme() {
        open()
        // Reads the same short EPG the app asks for, straight from the server, to build the
        // expected text.
        val reply = URL(TestServer.url("/player_api.php?username=demo&password=demo1234&stream_id=101&action=get_short_epg")).readText()
        // EPG timestamps are in seconds.
        val now = System.currentTimeMillis() / 1000
        // Picks the last listing that has started by now, which assumes the listings are in start
        // order.
        val current = JsonParser.parseString(reply).asJsonObject["epg_listings"].asJsonArray.map { it.asJsonObject }
            .last { it["start_timestamp"].asLong <= now }
        val hhmm = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The expected line is the decoded title, a spaced middle dot, then start and stop as
        // HH:mm in the default locale joined by an en dash, as in "News  ·  10:00 – 10:30".
        val expected = String(Base64.decode(current["title"].asString, Base64.DEFAULT)) + "  ·  " +
            hhmm.format(Date(current["start_timestamp"].asLong * 1000)) + " – " + hhmm.format(Date(current["stop_timestamp"].asLong * 1000))
        assertEquals(expected, until("the EPG line") { live.epgNowText!!.text.toString().takeIf { it.isNotEmpty() } })
        // logged fails by timeout if the server never records the EPG request for stream 101.
        logged { it.startsWith("GET /player_api.php action=get_short_epg user=demo stream_id=101") }
    }

    @Test
    fun pickingAPastProgrammeInCatchUpRequestsTimeshiftWithItsStartAndDuration() {
        // Logs in with a user and password instead of the default activation.
        open { root.authService.get().login(UserPassCredentials("demo", "demo1234")).getOrThrow() }
        until("the archive button") { live.archiveButton!!.takeIf { it.visibility == View.VISIBLE } }.performClick()
        // the sheet opens 150 ms after the click with the listings loaded by then: the clock waits for the server
        for (i in 0..500) if (live.viewModel.epgListings.value.isEmpty()) step(0)
        // 300 ms covers the 150 ms delay before the sheet opens.
        step(300)
        logged { it.startsWith("GET /player_api.php action=get_simple_data_table user=demo stream_id=101") }
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.epg_list)
        // The most recent programme that has already ended; the test takes it to be the sheet's
        // row 0.
        val first = live.viewModel.epgListings.value.filter { it.stopTimestamp!! < System.currentTimeMillis() / 1000 }.maxBy { it.startTimestamp!! }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val start = Calendar.getInstance().apply { timeInMillis = first.startTimestamp!! * 1000 }
        // Month is +1 because Calendar counts months from 0; the duration is whole minutes, so a
        // 10:00–10:45 programme gives +45min.
        val expected = String.format("archive %04d-%02d-%02d:%02d-%02d +%dmin", start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1,
            start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), (first.stopTimestamp!! - first.startTimestamp!!) / 60)
        until("the archive stream") { log().firstOrNull { it.startsWith("GET /streaming/timeshift.php -> 200 $expected") } }
        // The overlay shows "Catch-up: " followed by the same title decodeTitle gives for the
        // chosen programme.
        assertEquals("Catch-up: " + LiveTvViewModel.decodeTitle(first), live.overlayMessageText!!.text.toString())
        // Choosing a programme closes the sheet.
        assertTrue(!sheet.isShowing)
    }
}
