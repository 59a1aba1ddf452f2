package app.player

import com.selvabex.saas.ui.player.MediaPlayerActivity

// Save watch history
private suspend fun MediaPlayerActivity.historySaveCoroutine(contentId: String, contentType: String, position: Long, duration: Long) {
    history.recordWatch(contentId, contentType, position, duration)
}
