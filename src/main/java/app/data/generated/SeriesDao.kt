/*
 * Reads and writes the series catalogue on one AppDatabase_Impl. Reads go through queryRows with
 * readSeries. Inserts run a MultiEntityInsertAdapter inside runInTransaction. Clears borrow a
 * shared statement, run it in a transaction and then return it. Every write is a Callable handed
 * to CoroutinesRoom.execute with the transaction flag set.
 */
package app.data.generated

import androidx.room.CoroutinesRoom
import com.selvabex.saas.data.db.AppDatabase_Impl
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity
import com.selvabex.saas.data.db.entities.SeriesEntity
import java.util.concurrent.Callable

/** The series DAO (series_table, seriesCat_table). */
class SeriesDao(@JvmField val db: AppDatabase_Impl) {
    private val seriesInserter = MultiEntityInsertAdapter(db, 5)
    private val categoryInserter = MultiEntityInsertAdapter(db, 6)
    private val clearCategoriesStatement = MutationStatement(db, 15)
    private val clearSeriesStatement = MutationStatement(db, 16)

    suspend fun getAllSeries(): List<SeriesEntity> = db.queryRows("SELECT * FROM series_table", read = ::readSeries)

    suspend fun getSeriesByCategory(categoryId: String): List<SeriesEntity> =
        db.queryRows("SELECT * FROM series_table WHERE catid = ?", categoryId, read = ::readSeries)

    /**
     * firstOrNull gives null when no row has the id.
     */
    suspend fun getSeriesDetail(id: String): SeriesEntity? =
        db.queryRows("SELECT * FROM series_table WHERE id = ?", id, read = ::readSeries).firstOrNull()

    /**
     * insertSeries and upsertSeries take the same path through the series adapter, so they behave
     * the same.
     */
    suspend fun insertSeries(items: List<SeriesEntity>) = insertAll(seriesInserter, items)

    suspend fun upsertSeries(items: List<SeriesEntity>) = insertAll(seriesInserter, items)

    suspend fun upsertSeriesCategories(items: List<SeriesCategoryEntity>) = insertAll(categoryInserter, items)

    suspend fun clearSeries() = execute(clearSeriesStatement)

    suspend fun clearSeriesCategories() = execute(clearCategoriesStatement)

    /** The transaction body: clears the series catalogue. */
    suspend fun clearAll() {
        // Categories are cleared before series, each in its own execute call, so a failure while
        // clearing categories leaves the series untouched.
        clearSeriesCategories()
        clearSeries()
    }

    /**
     * The whole list goes in inside one runInTransaction, so it commits together or rolls back if
     * one insert throws.
     */
    private suspend fun insertAll(adapter: MultiEntityInsertAdapter, items: List<*>) {
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(Runnable { adapter.insertAll(items) }) })
    }

    private suspend fun execute(statement: MutationStatement) {
        // The shared statement is released in finally whether or not the delete throws, so the
        // next clear can acquire it again.
        CoroutinesRoom.execute(db, true, Callable {
            val stmt = statement.acquire()
            try {
                db.runInTransaction(Runnable { stmt.executeUpdateDelete() })
            } finally {
                statement.release(stmt)
            }
        })
    }
}
