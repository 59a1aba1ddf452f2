/*
 * Reads and writes the movie catalogue on one AppDatabase_Impl. Queries go through queryRows with
 * readMovie or readMovieCategory as the row reader. Writes are Callables given to
 * CoroutinesRoom.execute with the transaction flag set, and the bulk inserts also use
 * runInTransaction, so a list is written all together or not at all. clearAll and the replace
 * methods are the bodies MovieDaoTransactions calls, and each runs its steps in a fixed order: a
 * delete task first, then any insert.
 */
package app.data.generated

import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import com.selvabex.saas.data.db.AppDatabase_Impl
import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import com.selvabex.saas.data.db.entities.MovieEntity
import java.util.concurrent.Callable

/** The movie DAO (movie_table, movie_Cat_table). */
class MovieDao(@JvmField val database: AppDatabase_Impl) {
    /**
     * Adapters and statements are created once with the database and reused; they differ only in
     * the integer given.
     */
    private val movieInserter = MultiEntityInsertAdapter(database, 3)
    private val categoryInserter = MultiEntityInsertAdapter(database, 4)
    @JvmField val deleteNonFavoriteMoviesStatement = MutationStatement(database, 9)
    @JvmField val deleteCategoriesStatement = MutationStatement(database, 11)
    @JvmField val deleteMoviesStatement = MutationStatement(database, 12)

    // InsertDispatch is a compiled suspend block: a Function1 that takes the continuation.
    suspend fun insertCategories(items: List<MovieCategoryEntity>) {
        // The list is copied into a new ArrayList before the transaction, so later changes to the
        // caller's list do not change what is written.
        database.withTransaction(InsertDispatch(this, ArrayList(items), 0) as suspend () -> Any?)
    }

    suspend fun insertMovies(items: List<MovieEntity>) {
        database.withTransaction(InsertDispatch(this, ArrayList(items), 1) as suspend () -> Any?)
    }

    /**
     * Same entities as insertMovies, but written straight through the movie adapter instead of
     * through InsertDispatch and withTransaction.
     */
    suspend fun upsertMovies(items: List<MovieEntity>) = insertAll(movieInserter, items)

    suspend fun getMoviesByCategorySync(categoryId: String): List<MovieEntity> =
        database.queryRows("SELECT * FROM movie_table WHERE categoryId = ?", categoryId, read = ::readMovie)

    suspend fun getAllMovies(): List<MovieEntity> = database.queryRows("SELECT * FROM movie_table", read = ::readMovie)

    /** Numeric catOrder values sort by number; the text breaks ties. */
    suspend fun getCategories(): List<MovieCategoryEntity> = database.queryRows(
        "SELECT * FROM movie_Cat_table ORDER BY CAST(catOrder AS INTEGER) ASC, catOrder ASC", read = ::readMovieCategory
    )

    /**
     * Reads every row with that id and keeps the first, so the result is null when no row matches.
     */
    suspend fun findById(id: String): MovieEntity? =
        database.queryRows("SELECT * FROM movie_table WHERE id = ?", id, read = ::readMovie).firstOrNull()

    /** The transaction bodies (MovieDaoTransactions calls them). Clears the movie catalogue. */
    suspend fun clearAll() {
        // Two separate execute calls: the second delete starts only after the first returns, and
        // an exception in the first stops the second.
        execute(DeleteAllTask(this, 0))
        execute(DeleteAllTask(this, 1))
    }

    /** Replaces the movies; favourite rows not in the new list stay. */
    suspend fun replaceMovies(items: List<*>) {
        execute(DeleteAllTask(this, 2))
        insertAll(movieInserter, items)
    }

    suspend fun replaceCategories(items: List<*>) {
        // Clears with the same kind-0 task that clearAll runs first, then inserts the new
        // categories through the category adapter.
        execute(DeleteAllTask(this, 0))
        insertAll(categoryInserter, items)
    }

    /**
     * The true flag makes Room run the task on its transaction executor; the task opens a
     * transaction only if its own code does.
     */
    private suspend fun execute(task: Callable<*>) {
        CoroutinesRoom.execute(database, true, task)
    }

    /**
     * runInTransaction wraps the whole list, so the adapter's inserts commit together or are all
     * rolled back if one throws.
     */
    private suspend fun insertAll(adapter: MultiEntityInsertAdapter, items: List<*>) =
        execute(Callable { database.runInTransaction(Runnable { adapter.insertAll(items) }) })
}
