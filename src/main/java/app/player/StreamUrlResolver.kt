package app.player

import android.net.Uri
import androidx.media3.common.MediaItem
import com.selvabex.saas.ui.player.MediaPlayerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Rebuild the stream URL from the stored credentials, then load it into the player
private suspend fun MediaPlayerActivity.streamUrlResolver(scope: CoroutineScope, delay: Long) {
    // 1. Kick off a background auth refresh concurrently (non-blocking)
    if (retryCount >= 2) {
        scope.launch { authRefreshCoroutine() }
    }
    // 2. Wait for the requested delay
    kotlinx.coroutines.delay(delay)
    // 3. Try to parse content type & stream id from the URL path
    val uri = runCatching { Uri.parse(currentUrl) }.getOrNull()
    val resolved = if (uri == null) null else run {
        val segments = uri.pathSegments
        if (segments.size >= 4) {
            val type = segments[segments.size - 4] // movie/series/live
            val id   = segments.last()
            val cls  = listOf("movie", "series", "live")
            if (type in cls) {
                // 4. Read the stored credentials
                val settings = this.settings.serverConfig()
                val user = settings.username
                val pass = settings.password
                if (user.isNotBlank() && pass.isNotBlank()) {
                    val host = uri.host
                    val ap   = panelApi.currentHostName.let { h ->
                        if (h.isNotEmpty()) h else host
                    }
                    if (ap != null) {
                        val port = settings.port.let { p -> if (p.isNotBlank() && p != "80") ":$p" else "" }
                        "http://$ap$port/$type/$user/$pass/$id"
                    } else null
                } else null
            } else null
        } else null
    }

    currentUrl = resolved ?: currentUrl
    // Only the current item is replaced, so a playlist keeps its other items.
    player?.let { it.replaceMediaItem(it.currentMediaItemIndex, MediaItem.fromUri(Uri.parse(currentUrl))) }
    player?.prepare()
}

/** The retry as PlayerEventListener launches it, after [delay] ms. */
class StreamUrlResolver(
    private val activity: MediaPlayerActivity,
    private val delay: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.streamUrlResolver(scope, delay)
}
