package app.series

import android.content.Intent
import android.support.v4.media.session.b_2

import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import com.selvabex.saas.ui.player.MediaPlayerActivity
import com.selvabex.saas.ui.series.SeriesEpisodesActivity

import kotlinx.coroutines.withContext

import R4.l_2
import y4.H_2

private suspend fun playEpisode(activity: SeriesEpisodesActivity, episode: XtreamEpisodeDto, urls: Array<String>, index: Int, titles: Array<String>, ids: Array<String>) {
    // The storage check only runs when the title passes l_2.K; a false result cancels playback
    if (l_2.K(episode.title) && !b_2.H(activity, activity.storage)) return
    // The saved position is read inside withContext(H_2.b), so the activity is not started until
    // the read has finished.
    val savedMs = withContext(H_2.b) { loadWatchPosition(activity, episode) }
    // The whole playlist and the start index go along with the url, so index must be valid for
    // urls or urls[index] throws.
    activity.startActivity(Intent(activity, MediaPlayerActivity::class.java)
        .putExtra("url", urls[index]).putExtra("title", episode.title)
        .putExtra("entity_id", episode.id).putExtra("origin", "series_episode")
        .putExtra("resume_ms", savedMs)
        .putExtra("playlist_urls", urls).putExtra("playlist_titles", titles)
        .putExtra("playlist_ids", ids).putExtra("playlist_start_index", index))
}
