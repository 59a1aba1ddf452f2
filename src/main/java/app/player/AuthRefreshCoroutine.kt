package app.player

import com.selvabex.saas.ui.player.MediaPlayerActivity

// Refresh auth in the background
internal suspend fun MediaPlayerActivity.authRefreshCoroutine() {
    authService.ensureActivated()
}
