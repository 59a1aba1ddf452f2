/*
 * Collects rotation and logout events for MovieRepository. Each event empties lastSyncTimes, then
 * a rotation reruns refreshMovies and a logout deletes the stored catalog inside one Room
 * transaction.
 */
package app.live

import android.util.Log
import androidx.room.withTransaction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/** Kind 0 reacts to a host list rotation, any other kind to a logout. */
class MovieRepoAction(private val owner: MovieRepository, private val kind: Int) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = runAction()

    suspend fun runAction() {
        when (kind) {
            0 -> {
                Log.i("MovieRepo", "host list rotated → forcing catalog refresh")
                owner.lastSyncTimes.clear()
                // runCatching drops any refresh failure, so the collector keeps receiving later
                // rotations.
                runCatching { owner.refreshMovies() }
            }
            else -> {
                Log.i("MovieRepo", "logout → clearing catalog + categories")
                // On logout the map is cleared while holding owner.mutex, which serializes the
                // clear with other code that takes that lock.
                owner.mutex.withLock { owner.lastSyncTimes.clear() }
                runCatching {
                    val movieDao = owner.movieDao
                    // Any failure of the transaction is discarded as well, so the collector stays
                    // active.
                    movieDao.database.withTransaction { movieDao.clearAll() }
                }
            }
        }
    }
}
