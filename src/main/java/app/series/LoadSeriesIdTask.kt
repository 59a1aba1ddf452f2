/*
 * Asks the activity to load series info for its own seriesId.
 */
package app.series

import com.selvabex.saas.ui.series.SeriesEpisodesActivity

private suspend fun loadSeriesIdTask(activity: SeriesEpisodesActivity) {
    activity.loadSeriesInfo(activity.seriesId)
}
