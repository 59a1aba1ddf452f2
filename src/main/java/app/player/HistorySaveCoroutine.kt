/*
 * Wraps one watch-history save as a suspend lambda: HistorySaveCoroutine captures the content id,
 * type, position and duration, and invoking it forwards them unchanged to the activity's
 * watchHistory.record.
 */
package app.player

import com.selvabex.saas.ui.player.MediaPlayerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Save watch history
private suspend fun MediaPlayerActivity.historySaveCoroutine(contentId: String, contentType: String, position: Long, duration: Long) {
    watchHistory.record(contentId, contentType, position, duration)
}

/** The save as recordProgress launches it. */
class HistorySaveCoroutine(
    private val activity: MediaPlayerActivity,
    private val contentId: String,
    private val contentType: String,
    private val position: Long,
    private val duration: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the save runs in whichever coroutine invokes this; the
     * completion constructor argument is never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        activity.historySaveCoroutine(contentId, contentType, position, duration)
}
