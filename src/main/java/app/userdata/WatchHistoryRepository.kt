package app.userdata

import com.selvabex.saas.data.db.entities.WatchHistoryEntity
import dao.WatchHistoryDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WatchHistoryRepository(private val dao: WatchHistoryDao) {

    /** In-memory snapshot of all watch history, most recently updated first. */
    private val watchHistoryFlow = MutableStateFlow<List<WatchHistoryEntity>>(emptyList())

    val watchHistory: StateFlow<List<WatchHistoryEntity>> = watchHistoryFlow

    /** Returns the watch history entry for a specific item, or null if none exists. */
    suspend fun find(entityId: String, origin: String): WatchHistoryEntity? =
        dao.find(entityId, origin)

    /** Persists or updates a watch position, then refreshes the snapshot. */
    suspend fun record(entityId: String, origin: String, positionMs: Long, durationMs: Long) {
        dao.insert(
            WatchHistoryEntity(
                entityId = entityId,
                origin = origin,
                positionMs = positionMs,
                durationMs = durationMs,
                updatedAt = System.currentTimeMillis()
            )
        )
        // The whole list is reloaded after each write so watchHistory includes the new position.
        reloadWatchHistory()
    }

    /** Refreshes watchHistoryFlow from DB. */
    suspend fun reloadWatchHistory() {
        watchHistoryFlow.value = dao.all()
    }
}
