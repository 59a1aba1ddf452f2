/*
 * Serves as the flow collector for LiveRepository's rotation and logout watchers. Each event first
 * resets lastSyncTime to 0, then either refreshes the channels or wipes the stored catalog.
 */
package app.live

import android.util.Log
import androidx.room.withTransaction
import kotlinx.coroutines.flow.FlowCollector

/** Kind 0 reacts to a host list rotation, any other kind to a logout. */
class LiveRepoAction(private val owner: LiveRepository, private val kind: Int) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = runAction()

    suspend fun runAction() {
        when (kind) {
            0 -> {
                Log.i("LiveRepo", "host list rotated → forcing catalog refresh")
                owner.lastSyncTime = 0
                // Any failure is discarded, so one bad refresh does not end the collection and
                // later rotations are still handled.
                runCatching { owner.refreshChannelsIfStale() }
            }
            else -> {
                Log.i("LiveRepo", "logout → clearing catalog + categories")
                owner.lastSyncTime = 0
                runCatching {
                    val liveDao = owner.liveDao
                    // Room's withTransaction makes clearAll's writes commit or roll back as one
                    // unit.
                    liveDao.database.withTransaction { liveDao.clearAll() }
                }
            }
        }
    }
}
