package app.player

import android.net.Uri
import androidx.media3.common.MediaItem
import com.selvabex.saas.ui.player.MediaPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Rebuild the stream URL from the stored credentials, then load it into the player
private suspend fun MediaPlayerActivity.streamUrlResolver(scope: CoroutineScope, delay: Long) {
    // 1. Kick off a background auth refresh concurrently (non-blocking)
    if (playerState >= 2) {
        scope.launch { authRefreshCoroutine() }
    }
    // 2. Wait for the requested delay
    kotlinx.coroutines.delay(delay)
    // 3. Try to parse content type & stream id from the URL path
    val uri = runCatching { Uri.parse(streamUrl) }.getOrNull()
    val resolved = if (uri == null) null else run {
        val segments = uri.pathSegments
        if (segments.size >= 4) {
            val type = segments[segments.size - 4] // movie/series/live
            val id   = segments.last()
            val cls  = listOf("movie", "series", "live")
            if (type in cls) {
                // 4. Read the stored credentials
                val settings = storage.toSnapshot()
                val user = settings.username
                val pass = settings.password
                if (user.isNotBlank() && pass.isNotBlank()) {
                    val host = uri.host
                    val ap   = panel.currentHostName().let { h ->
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

    streamUrl = resolved ?: streamUrl
    player?.setMediaItem(MediaItem.fromUri(Uri.parse(streamUrl)))
    player?.prepare()
}
