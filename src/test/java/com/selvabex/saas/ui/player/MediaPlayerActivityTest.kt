/*
 * Plays items through MediaPlayerActivity under Robolectric's paused main looper, so app time only
 * moves in step()'s 100 ms steps, and until() checks a condition between steps. Before each test,
 * activate() stores the account behind code 11112222 and notes how long the server log is, so
 * log() and requests() count only this test's lines. open() adds a listener that records every
 * seek position before the activity starts, so resume seeks are caught. The tests check which
 * stream paths were fetched and how often, where the player seeked, the retry count and what the
 * watch history holds after stop.
 */
package com.selvabex.saas.ui.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import app.di.ApplicationComponent
import com.selvabex.saas.App
import com.selvabex.saas.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.TestServer
import java.time.Duration

/**
 * The player as the movie and series screens start it, after an activation, against the replacement server (its
 * stream paths answer with silence as long as the item): what it asks the server for, where it seeks, what it records.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val root get() = app.generatedComponent() as ApplicationComponent
    private val seeks = mutableListOf<Long>()
    private var logFrom = 0

    /** The app runs while the clock moves 100 ms. */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The short real sleep lets the player's threads and the server catch up with the advanced
        // clock.
        Thread.sleep(20)
    }

    /** Steps until [done] gives a value, for at most [ms] of app time. */
    private fun <T : Any> until(what: String, ms: Long = 20_000, done: () -> T?): T {
        // 0..ms step 100 gives ms/100 + 1 tries: 201 for the default 20 000 ms.
        for (t in 0..ms step 100) {
            step()
            done()?.let { return it }
        }
        // The failure message carries this test's server log to show what was requested.
        throw AssertionError("timed out waiting for $what; server: ${log()}")
    }

    @Before
    fun activate() {
        val activations = { TestServer.log().count { it.contains("mode=active") } }
        val before = activations()
        runBlocking { root.authService.get().activate("11112222").getOrThrow() }
        val settings = root.settingsRepository.get()
        // The stored username becomes demo only once the activation's account has been saved.
        until("the stored activation") { settings.settingsStateRef.value.takeIf { it.username == "demo" } }
        until("the activation's log line") { activations().takeIf { it > before } }
        // Lines before this point belong to earlier tests and to the activation.
        logFrom = TestServer.log().size
    }

    private fun log() = TestServer.log().drop(logFrom)

    /**
     * The space after the path keeps requests for a longer path from counting.
     */
    private fun requests(path: String) = log().count { it.startsWith("GET $path ") }

    private fun open(intent: Intent): ActivityController<MediaPlayerActivity> {
        val controller = Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).create()
        controller.get().player.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                // Only seeks are recorded; moves to the next item report other reasons.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.positionMs
            }
        })
        return controller.start().resume().visible()
    }

    private fun recorded(id: String, origin: String) = runBlocking { root.watchHistoryRepository.get().find(id, origin) }

    /**
     * A two-episode playlist starting at index 0 with no resume position; the first path is also
     * the url.
     */
    private fun episodes(vararg paths: String) = Intent(app, MediaPlayerActivity::class.java)
        .putExtra("url", TestServer.url(paths[0])).putExtra("title", "Harbor Lights - S01E01 - Dark Water")
        .putExtra("entity_id", "300101").putExtra("origin", "series_episode").putExtra("resume_ms", 0L)
        .putExtra("playlist_urls", paths.map { TestServer.url(it) }.toTypedArray())
        .putExtra("playlist_titles", arrayOf("Harbor Lights - S01E01 - Dark Water", "Harbor Lights - S01E02 - Fog"))
        .putExtra("playlist_ids", arrayOf("300101", "300102")).putExtra("playlist_start_index", 0)

    private fun ended(activity: MediaPlayerActivity) =
        until("the end") { activity.player.takeIf { it.playbackState == Player.STATE_ENDED } }

    @Test
    fun aMovieResumesOnceAtItsPositionAndIsRecordedOnStop() {
        val path = "/movie/demo/demo1234/2001.mp4"
        val controller = open(Intent(app, MediaPlayerActivity::class.java).putExtra("url", TestServer.url(path))
            .putExtra("title", "Fast Lane").putExtra("entity_id", "2001").putExtra("origin", "movie").putExtra("resume_ms", 6_119_500L))
        val activity = controller.get()
        assertEquals("Fast Lane", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        ended(activity)
        // the movie lasts 6120 s: the seek to its last half second asks for the rest from there (8 bytes a millisecond)
        assertEquals(listOf(6_119_500L), seeks)
        // Two GETs of the file: the first load, then the range request after the resume seek.
        assertEquals(2, requests(path))
        // At 8 bytes per ms after 44 leading bytes, the range runs from 44 + 6 119 500 × 8 = 48
        // 956 044 to 44 + 6 120 000 × 8 − 1 = 48 960 043, the last 4000 bytes.
        assertTrue(log().any { it.startsWith("GET $path -> 206") && it.endsWith("bytes=${44 + 6_119_500L * 8}-${44 + 6_120_000L * 8 - 1}") })
        // Nothing is recorded during playback; the position is written on stop.
        assertNull(recorded("2001", "movie"))

        controller.pause().stop()
        val saved = until("the saved position") { recorded("2001", "movie") }
        // At least the resume point, with the duration the full 6120 s in ms.
        assertTrue(saved.positionMs >= 6_119_500)
        assertEquals(6_120_000L, saved.durationMs)
    }

    @Test
    fun aPlaylistMovesToTheNextEpisodeAndRecordsIt() {
        val controller = open(episodes("/series/demo/demo1234/300101.mp4", "/series/demo/demo1234/300102.mp4"))
        val activity = controller.get()
        // each episode is skipped to its last half second (2700 s and 2640 s long)
        until("the first episode") { activity.player.takeIf { it.playbackState == Player.STATE_READY } }.seekTo(2_699_500)
        until("the second episode") { activity.entityId.takeIf { it == "300102" } }
        assertEquals("Harbor Lights - S01E02 - Fog", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        until("the second episode's media") { activity.player.takeIf { it.playbackState == Player.STATE_READY } }.seekTo(2_639_500)
        ended(activity)
        // Each episode is fetched twice: its first load, then the range after the manual seek.
        assertEquals(2, requests("/series/demo/demo1234/300101.mp4"))
        assertEquals(2, requests("/series/demo/demo1234/300102.mp4"))
        // the app itself seeks nowhere when the next episode begins
        assertEquals(listOf(2_699_500L, 2_639_500L), seeks)

        controller.pause().stop()
        until("the saved episode") { recorded("300102", "series_episode") }
        // Only the episode that was current at stop is recorded.
        assertNull(recorded("300101", "series_episode"))
    }

    @Test
    fun aStartIndexPastThePlaylistPlaysItsLastEpisode() {
        // Start index 7 is past both items and lands on the last, index 1, so the first episode is
        // never fetched.
        val controller = open(episodes("/series/demo/demo1234/300101.mp4", "/series/demo/demo1234/300102.mp4").putExtra("playlist_start_index", 7))
        val activity = controller.get()
        until("the last episode") { activity.player.takeIf { it.playbackState == Player.STATE_READY } }
        assertEquals(1, activity.player.currentMediaItemIndex)
        assertEquals("Harbor Lights - S01E02 - Fog", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("300102", activity.entityId)
        assertEquals(0, requests("/series/demo/demo1234/300101.mp4"))
        controller.pause().stop()
    }

    @Test
    fun aReturnToTheStoppedPlayerPlaysOnAtTheEpisodeAndPositionLeft() {
        val controller = open(episodes("/series/demo/demo1234/300101.mp4", "/series/demo/demo1234/300102.mp4"))
        val activity = controller.get()
        // Seeks to item 1 at 1 000 000 ms, 1000 s into the second episode.
        until("the first episode") { activity.player.takeIf { it.playbackState == Player.STATE_READY } }.seekTo(1, 1_000_000)
        until("the second episode") { activity.entityId.takeIf { it == "300102" } }
        controller.pause().stop()
        // Stop releases the player, leaving the field null.
        assertNull(activity.player)

        controller.restart().start().resume()
        // the activity is created again once the app runs
        val player = until("the player again") { controller.get().player?.takeIf { it.isPlaying } }
        val again = controller.get()
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals("300102", again.entityId)
        // Playback goes on from the position that was left or later.
        assertTrue(player.currentPosition >= 1_000_000)
        controller.pause().stop()
    }

    @Test
    fun anErrorRetriesWithTheUrlRebuiltFromTheStoredAccount() {
        val controller = open(Intent(app, MediaPlayerActivity::class.java).putExtra("url", TestServer.url("/movie/olduser/old1234/2002.mkv"))
            .putExtra("entity_id", "2002").putExtra("origin", "movie"))
        val activity = controller.get()
        // Waits for one request with the stored account demo/demo1234 in place of the url's old
        // user.
        until("the retry") { requests("/movie/demo/demo1234/2002.mkv").takeIf { it == 1 } }
        // ExoPlayer's loader asks four times before the player reports the error
        assertEquals(4, requests("/movie/olduser/old1234/2002.mkv"))
        until("the movie playing") { activity.player.takeIf { it.isPlaying } }
        // The rebuilt url needs no activation check, and retryCount is back at 0 once playing.
        assertEquals(0, log().count { it.contains("mode=active") })
        assertEquals(0, activity.retryCount)
        controller.pause().stop()
    }

    @Test
    fun anEpisodeThatKeepsFailingIsRetriedThreeTimesInItsPlaylistRecheckingTheActivationFromTheSecond() {
        val missing = "/series/demo/demo1234/300199.mp4"
        val controller = open(episodes(missing, "/series/demo/demo1234/300102.mp4"))
        val activity = controller.get()
        // four player errors, the loader asking four times for each
        until("three retries", 40_000) { requests(missing).takeIf { it == 16 } }
        // Activation re-checks run from the second retry on, so retries 2 and 3 give two.
        until("the re-checks") { log().count { it.contains("mode=active code=11112222") }.takeIf { it == 2 } }
        // 200 more steps, 20 s of app time, show that no fourth retry follows.
        repeat(200) { step() }
        assertEquals(16, requests(missing))
        assertEquals(3, activity.retryCount)
        assertEquals(2, activity.player.mediaItemCount)
        // The failing episode stays current; the playlist does not advance and the second episode
        // is never fetched.
        assertEquals(0, activity.player.currentMediaItemIndex)
        assertEquals(0, requests("/series/demo/demo1234/300102.mp4"))
        controller.pause().stop()
    }

    @Test
    fun theControlsResizeListAndApplyTracksAndClose() {
        val controller = open(Intent(app, MediaPlayerActivity::class.java).putExtra("url", TestServer.url("/movie/demo/demo1234/2003.mp4")))
        val activity = controller.get()
        val player = until("the tracks") { activity.player.takeIf { !it.currentTracks.isEmpty } }
        // btn_prev cycles the resize mode: FILL, then ZOOM, then back to FIT.
        val resize = activity.findViewById<View>(R.id.btn_prev)
        resize.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.resizeMode)
        resize.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.playerView.resizeMode)
        resize.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.resizeMode)

        activity.findViewById<View>(R.id.btn_next).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val rows = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        // One heading each for audio and subtitles; the dot marks the selected row, with subtitles
        // Off.
        assertEquals(listOf("— AUDIO —", "● Track 1.1", "— SUBTITLES —", "● Off"), rows)
        // Row 1, the single audio track, becomes an override of track index 0 on its group.
        shadowOf(dialog.listView).performItemClick(1)
        val audio = player.currentTracks.groups.first { it.type == C.TRACK_TYPE_AUDIO }
        assertEquals(listOf(0), player.trackSelectionParameters.overrides[audio.mediaTrackGroup]!!.trackIndices)
        activity.findViewById<View>(R.id.btn_next).performClick()
        // Row 3, Off, disables the text track type.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(3)
        assertTrue(C.TRACK_TYPE_TEXT in player.trackSelectionParameters.disabledTrackTypes)

        activity.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
