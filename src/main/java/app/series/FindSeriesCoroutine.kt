/*
 * Finds one series by id among every series the activity's dao returns, or null when none matches.
 */
package app.series

import com.selvabex.saas.data.db.entities.SeriesEntity
import com.selvabex.saas.ui.series.SeriesEpisodesActivity

private suspend fun findSeries(activity: SeriesEpisodesActivity, seriesId: String): SeriesEntity? {
    val allSeries = activity.dao.getAllSeries()
    // If ids repeat, the earliest matching entry in the returned list wins.
    return allSeries.firstOrNull { it.id == seriesId }
}
