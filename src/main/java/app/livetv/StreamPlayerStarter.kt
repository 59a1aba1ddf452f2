/*
 * Replaces the live player with a new Media3 ExoPlayer for a stream URL: after a short delay it
 * detaches and releases any old player, builds one that loads through the OkHttp client with the
 * app user agent and the current buffer profile's load control, attaches it to the view and starts
 * it. StreamPlayerStarter runs this as a coroutine block.
 */
package app.livetv

import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.buffer.BufferProfile
import config.AppConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Start Media3 playback of the URL.
suspend fun LiveTvFragment.startStream(url: String) {
    // Wait briefly, then (re)build the player.
    delay(250)
    val mediaItem = MediaItem.fromUri(Uri.parse(url))
    player?.let { old ->
        try { playerView?.player = null } catch (e: Throwable) {} // Detach the view first
        // Each cleanup step is wrapped separately, so a failure in one still lets release and the
        // new build go ahead.
        runCatching { old.removeListener(playerListener) }
        runCatching { old.release() }.onFailure { Log.w("LiveTvFragment", "old player release failed during switch", it) }
    }
    val newPlayer = ExoPlayer.Builder(requireContext())
        .setMediaSourceFactory(
            DefaultMediaSourceFactory(requireContext())
                .setDataSourceFactory(
                    OkHttpDataSource.Factory(streamHttp)
                        .setUserAgent(AppConfig.DEFAULT_USER_AGENT)
                )
        )
        .setLoadControl((connectivity.bufferProfile.value as BufferProfile).buildLoadControl())
        .build()
    // The shared listener moves to the new player, since it was removed from the old one above.
    newPlayer.addListener(playerListener)
    newPlayer.playWhenReady = true
    player = newPlayer
    playerView?.player = player
    playerView?.resizeMode = resizeMode
    newPlayer.setMediaItem(mediaItem)
    newPlayer.prepare()
}

/** The stream task playChannel launches. */
class StreamPlayerStarter(
    private val fragment: LiveTvFragment,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.startStream(url)
}
