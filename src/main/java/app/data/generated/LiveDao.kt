package app.data.generated

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.selvabex.saas.data.db.entities.LiveCategoryEntity
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The live-TV DAO as its Kotlin callers see it. LiveDaoImpl, its generated implementation,
 * supplies the two inserts; the other methods are built here from the generated pieces.
 */
abstract class LiveDao {
    abstract suspend fun insertChannels(data: List<LiveChannelEntity>)

    abstract suspend fun insertCategories(data: List<LiveCategoryEntity>)

    private val dao get() = this as LiveDaoImpl

    /** Every channel, read again whenever live_table changes. */
    fun observeAll(): Flow<List<LiveChannelEntity>> = CoroutinesRoom.createFlow(
        dao.database, false, arrayOf("live_table"),
        QueryListTask<LiveChannelEntity>(dao, RoomSQLiteQuery.acquire("SELECT * FROM live_table ORDER BY viewOrder ASC", 0), 1)
    )

    suspend fun setFavorite(isFavorite: Boolean, streamId: String) =
        updateFavorite { bindLong(1, if (isFavorite) 1L else 0L); bindString(2, streamId) }

    suspend fun setFavoriteById(isFavorite: Boolean, streamId: Long) =
        updateFavorite { bindLong(1, if (isFavorite) 1L else 0L); bindLong(2, streamId) }

    suspend fun setChannelLocked(isLocked: Boolean, streamId: Long) =
        execute(SetChannelLockedTask(dao, if (isLocked) 1 else 0, streamId))

    suspend fun setCategoryLocked(isLocked: Boolean, categoryId: String) =
        execute(SetCategoryLockedTask(dao, if (isLocked) 1 else 0, categoryId))

    /** The transaction bodies (LiveDaoTransactions calls them with the DAO first). Clears the live catalogue. */
    suspend fun clearAll() {
        execute(StatementRunner(1, dao))
        execute(StatementRunner(2, dao))
    }

    /** Replaces the channels; favourite rows not in the new list stay, and a locked channel stays locked. */
    suspend fun replaceChannels(items: List<*>) {
        val locked = CoroutinesRoom.execute(dao.database, true,
            QueryListTask<LiveChannelEntity>(dao, RoomSQLiteQuery.acquire("SELECT * FROM live_table WHERE isLocked != 0", 0), 0))
        execute(StatementRunner(0, dao))
        execute(BulkWriteTask(dao, items, 0))
        for (channel in locked) setChannelLocked(true, channel.streamId)
    }

    /** Replaces the categories; a locked category stays locked. */
    suspend fun replaceCategories(items: List<*>) {
        val locked = CoroutinesRoom.execute(dao.database, true,
            QueryListTask<LiveCategoryEntity>(dao, RoomSQLiteQuery.acquire("SELECT * FROM liveCat_table WHERE isLocked != 0", 0), 2))
        execute(StatementRunner(1, dao))
        execute(BulkWriteTask(dao, items, 1))
        for (category in locked) setCategoryLocked(true, category.id)
    }

    private suspend fun execute(task: Callable<*>) {
        CoroutinesRoom.execute(dao.database, true, task)
    }

    private suspend fun updateFavorite(bind: SupportSQLiteStatement.() -> Unit) = execute(Callable {
        val statement = dao.favoriteStatement
        val stmt = statement.acquire()
        stmt.bind()
        try {
            dao.database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    })
}
