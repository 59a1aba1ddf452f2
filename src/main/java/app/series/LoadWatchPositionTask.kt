/*
 * Looks up an episode's saved playback position in history, returning 0 when none is recorded.
 */
package app.series

import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import com.selvabex.saas.ui.series.SeriesEpisodesActivity

internal suspend fun loadWatchPositionTask(activity: SeriesEpisodesActivity, episode: XtreamEpisodeDto): Long {
    return activity.history.find(episode.id, "series_episode")?.positionMs ?: 0L
}
