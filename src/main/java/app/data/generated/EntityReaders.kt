/*
 * Reads Room query results into entity objects: queryRows binds string arguments to a pooled
 * query, runs it through CoroutinesRoom.execute and passes the cursor to readRows, which calls one
 * of the read functions per row. Those readers look columns up by name through the str, int and
 * long helpers and pass the values positionally to each entity constructor.
 */
package app.data.generated

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.selvabex.saas.data.db.entities.ItemSettingsEntity
import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import com.selvabex.saas.data.db.entities.MovieEntity
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity
import com.selvabex.saas.data.db.entities.SeriesEntity
import com.selvabex.saas.data.db.entities.WatchHistoryEntity
import java.util.concurrent.Callable

// Cursor readers and the query runner of the DAOs whose reads have no generated callable.

/** Runs [sql] off the main thread with its string arguments and reads every row with [read]. */
internal suspend fun <T> RoomDatabase.queryRows(sql: String, vararg args: String, read: (Cursor) -> T): List<T> {
    // The pooled query is sized to the argument count and released in the finally below, even when
    // reading throws.
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    // SQLite bind positions start at 1, so argument i goes to position i + 1.
    args.forEachIndexed { i, arg -> query.bindString(i + 1, arg) }
    return CoroutinesRoom.execute(this, false, CancellationSignal(), Callable {
        try {
            readRows(androidx.room.util.query(this, query, false, null), read)
        } finally {
            query.release()
        }
    })
}

/**
 * use closes the cursor even on an exception; the list is presized to the row count, and an empty
 * cursor yields an empty list.
 */
internal fun <T> readRows(cursor: Cursor, read: (Cursor) -> T): List<T> =
    cursor.use { c -> ArrayList<T>(c.count).apply { while (c.moveToNext()) add(read(c)) } }

/**
 * A missing column throws IllegalArgumentException from getColumnIndexOrThrow; an SQL NULL becomes
 * a Kotlin null.
 */
private fun Cursor.str(column: String): String? = getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getString(it) }

private fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(this, column))

private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(this, column))

/**
 * Arguments go to the constructor by position, so their order must match MovieEntity; a NULL id
 * fails at !! with NullPointerException.
 */
internal fun readMovie(c: Cursor) = MovieEntity(
    c.str("id")!!, c.str("streamDisplayName"), c.str("categoryId"), c.str("streamIcon"), c.str("backdrop"),
    c.str("viewOrder"), c.str("plot"), c.str("rating"), c.str("genre"), c.str("cast"), c.str("year"),
    c.str("streamUrl"), c.int("favorite"), c.str("addedDate"), c.str("containerExtension")
)

internal fun readMovieCategory(c: Cursor) = MovieCategoryEntity(
    c.str("catId")!!, c.str("catName"), c.str("catIcon"), c.int("isLocked"), c.int("streamCount"), c.str("catOrder"),
    c.str("parentId")
)

internal fun readSeries(c: Cursor) = SeriesEntity(
    c.str("id")!!, c.str("title"), c.str("icon"), c.str("catid"), c.str("iconBig"), c.str("backdrop"), c.str("genre"),
    c.str("plot"), c.str("cast"), c.str("rating"), c.str("director"), c.str("releaseDate"), c.str("viewOrder"),
    c.int("favorite"), c.str("addedDate")
)

internal fun readSeriesCategory(c: Cursor) = SeriesCategoryEntity(
    c.str("catId")!!, c.str("catName"), c.str("catIcon"), c.int("isLocked"), c.int("streamCount"), c.str("catOrder"),
    c.str("parentId")
)

internal fun readItemSettings(c: Cursor) = ItemSettingsEntity(
    c.long("id"), c.str("entityId"), c.str("origin"), c.int("itemOrder"), c.int("isFavorite"), c.int("isLocked")
)

/**
 * Both entityId and origin are required; a NULL in either throws NullPointerException.
 */
internal fun readWatchHistory(c: Cursor) = WatchHistoryEntity(
    c.str("entityId")!!, c.str("origin")!!, c.long("positionMs"), c.long("durationMs"), c.long("updatedAt")
)
