/*
 * Runs the favorites collection inside whenStarted, which pauses it while the activity is below
 * STARTED.
 */
package app.series

import androidx.lifecycle.whenStarted
import com.selvabex.saas.ui.series.SeriesEpisodesActivity

private suspend fun launchFavoritesCollectTask(activity: SeriesEpisodesActivity) {
        activity.whenStarted {
            collectFavoritesTask(activity)
        }
    }
