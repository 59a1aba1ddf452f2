/*
 * Handles SeriesRepository's rotation and logout events. Both first empty lastFetchTimes, then a
 * rotation calls syncSeries and a logout runs clearAll in one Room transaction on seriesDao.db.
 */
package app.live

import android.util.Log
import androidx.room.withTransaction
import kotlinx.coroutines.flow.FlowCollector

/** Kind 0 reacts to a host list rotation, any other kind to a logout. */
class SeriesRepoAction(private val owner: SeriesRepository, private val kind: Int) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = runAction()

    suspend fun runAction() {
        when (kind) {
            0 -> {
                Log.i("SeriesRepo", "host list rotated → forcing catalog refresh")
                owner.lastFetchTimes.clear()
                // runCatching swallows sync failures, so the collection survives an error and
                // handles later events.
                runCatching { owner.syncSeries() }
            }
            else -> {
                Log.i("SeriesRepo", "logout → clearing catalog + categories")
                owner.lastFetchTimes.clear()
                runCatching {
                    val seriesDao = owner.seriesDao
                    // Any failure here is discarded as well, so the collector stays active.
                    seriesDao.db.withTransaction { seriesDao.clearAll() }
                }
            }
        }
    }
}
