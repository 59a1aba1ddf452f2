/*
 * Reads and writes per-item settings rows through the generated database. Both queries go through
 * queryRows with readItemSettings mapping each row. updateFavorite binds a statement taken from
 * favoriteStatement and runs it in a transaction on Room's coroutine executor. insert hands the
 * entity and this DAO to an InsertEntityCallable on that same executor.
 */
package dao

import androidx.room.CoroutinesRoom
import app.data.generated.InsertEntityCallable
import app.data.generated.MultiEntityInsertAdapter
import app.data.generated.MutationStatement
import app.data.generated.queryRows
import app.data.generated.readItemSettings
import com.selvabex.saas.data.db.AppDatabase_Impl
import com.selvabex.saas.data.db.entities.ItemSettingsEntity
import java.util.concurrent.Callable

/** The per-item settings DAO (item_settings_table: favourite, lock and order per entityId and origin). */
class ItemSettingsDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = MultiEntityInsertAdapter(database, 0)
    private val favoriteStatement = MutationStatement(database, 0)

    suspend fun findByOrigin(origin: String): List<ItemSettingsEntity> =
        database.queryRows("SELECT * FROM item_settings_table WHERE origin = ?", origin, read = ::readItemSettings)

    /**
     * Returns the first matching row, or null when no row has this entityId and origin.
     */
    suspend fun find(entityId: String, origin: String): ItemSettingsEntity? = database.queryRows(
        "SELECT * FROM item_settings_table WHERE entityId = ? AND origin = ?", entityId, origin, read = ::readItemSettings
    ).firstOrNull()

    suspend fun updateFavorite(isFavorite: Int, entityId: String, origin: String) {
        CoroutinesRoom.execute(database, true, Callable {
            val stmt = favoriteStatement.acquire()
            // The values are bound as isFavorite, entityId, origin to parameters 1, 2 and 3, so
            // the statement's placeholders must take them in that order.
            stmt.bindLong(1, isFavorite.toLong())
            stmt.bindString(2, entityId)
            stmt.bindString(3, origin)
            try {
                database.runInTransaction(Runnable { stmt.executeUpdateDelete() })
            } finally {
                // Releasing in finally returns the statement to favoriteStatement even when the
                // update throws.
                favoriteStatement.release(stmt)
            }
        })
    }

    suspend fun insert(entity: ItemSettingsEntity) {
        CoroutinesRoom.execute(database, true, InsertEntityCallable(this, entity, 0))
    }
}
