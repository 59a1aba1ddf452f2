package app.series

import android.content.Intent
import app.livetv.checkParentalPin

import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import com.selvabex.saas.ui.player.MediaPlayerActivity
import com.selvabex.saas.ui.series.SeriesEpisodesActivity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import filter.AdultFilter

private suspend fun playEpisode(activity: SeriesEpisodesActivity, episode: XtreamEpisodeDto, urls: Array<String>, index: Int, titles: Array<String>, ids: Array<String>) {
    // The PIN check only runs when the title counts as adult; a false result cancels playback
    if (AdultFilter.isAdult(episode.title) && !checkParentalPin(activity, activity.storage)) return
    // The saved position is read inside withContext(Dispatchers.IO), so the activity is not
    // started until the read has finished.
    val savedMs = withContext(Dispatchers.IO) { loadWatchPositionTask(activity, episode) }
    // The whole playlist and the start index go along with the url, so index must be valid for
    // urls or urls[index] throws.
    activity.startActivity(Intent(activity, MediaPlayerActivity::class.java)
        .putExtra("url", urls[index]).putExtra("title", episode.title)
        .putExtra("entity_id", episode.id).putExtra("origin", "series_episode")
        .putExtra("resume_ms", savedMs)
        .putExtra("playlist_urls", urls).putExtra("playlist_titles", titles)
        .putExtra("playlist_ids", ids).putExtra("playlist_start_index", index))
}

/** The launch block ActionHandler starts for an episode click (the completion argument is not used). */
class PlayEpisodeCoroutine(
    private val episode: XtreamEpisodeDto,
    private val activity: SeriesEpisodesActivity,
    private val urls: Array<String>,
    private val index: Int,
    private val titles: Array<String>,
    private val ids: Array<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = playEpisode(activity, episode, urls, index, titles, ids)
}
