/*
 * Reads a String-to-Float map off the main thread on the IO dispatcher and stores it as the
 * episode adapter's payload.
 */
package app.series

import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyEpisodeMapTask(activity: SeriesEpisodesActivity) {
    @Suppress("UNCHECKED_CAST")
    val map = withContext(Dispatchers.IO, ProgressLoader(activity, null) as suspend CoroutineScope.() -> Map<String, Float>)
    val adapter = activity.adapter
    // Map equality skips a full redraw when the new map matches the current payload.
    if (adapter.payload != map) {
        adapter.payload = map
        adapter.notifyDataSetChanged()
    }
}
