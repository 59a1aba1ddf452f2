package dao

import androidx.room.CoroutinesRoom
import app.data.generated.InsertEntityCallable
import app.data.generated.MultiEntityInsertAdapter
import app.data.generated.queryRows
import app.data.generated.readWatchHistory
import com.selvabex.saas.data.db.AppDatabase_Impl
import com.selvabex.saas.data.db.entities.WatchHistoryEntity

/** The watch-history DAO (watch_history_table: position per entityId and origin). */
class WatchHistoryDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = MultiEntityInsertAdapter(database, 7)

    suspend fun find(entityId: String, origin: String): WatchHistoryEntity? = database.queryRows(
        "SELECT * FROM watch_history_table WHERE entityId = ? AND origin = ?", entityId, origin, read = ::readWatchHistory
    ).firstOrNull()

    /** Inserts or replaces the row of the entity's (entityId, origin). */
    suspend fun insert(entity: WatchHistoryEntity) {
        CoroutinesRoom.execute(database, true, InsertEntityCallable(this, entity, 1))
    }

    /** Every row, most recently updated first. */
    suspend fun all(): List<WatchHistoryEntity> =
        database.queryRows("SELECT * FROM watch_history_table ORDER BY updatedAt DESC", read = ::readWatchHistory)
}
