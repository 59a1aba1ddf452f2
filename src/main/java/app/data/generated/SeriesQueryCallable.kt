package app.data.generated

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Reads a series query's rows (kind 1 series_table, 2 seriesCat_table) and releases the query. */
class SeriesQueryCallable<T>(
    private val dao: SeriesDao,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<T>> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): List<T> = try {
        readRows(androidx.room.util.query(dao.db, query, false, null), if (kind == 1) ::readSeries else ::readSeriesCategory) as List<T>
    } finally {
        query.release()
    }
}
