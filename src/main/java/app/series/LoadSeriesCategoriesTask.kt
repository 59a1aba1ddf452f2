/*
 * Publishes series categories to the view model in two passes, each a Room query over
 * seriesCat_table run through CoroutinesRoom.execute. The class adapts the function to a suspend
 * lambda taking a CoroutineScope.
 */
package app.series

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.generated.SeriesQueryCallable
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Shows the stored categories first, then reads them again once the repository has loaded them.
internal suspend fun loadSeriesCategoriesTask(viewModel: SeriesViewModel) {
    val dao = viewModel.repo.seriesDao
    // The integer cast sorts numeric catOrder values by number, so 2 comes before 10, where text
    // order would put 10 first; SQLite casts non-numeric text to 0, and the text comparison breaks
    // ties among equal casts.
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM seriesCat_table ORDER BY CAST(catOrder AS INTEGER) ASC, catOrder ASC", 0
    )
    viewModel.categories.value =
        CoroutinesRoom.execute(dao.db, false, CancellationSignal(), SeriesQueryCallable<SeriesCategoryEntity>(dao, query, 2))
    viewModel.repo.loadCategories()
        .onSuccess {
            val refreshDao = viewModel.repo.seriesDao
            val refreshQuery = RoomSQLiteQuery.acquire(
                "SELECT * FROM seriesCat_table ORDER BY CAST(catOrder AS INTEGER) ASC, catOrder ASC", 0
            )
            viewModel.categories.value = CoroutinesRoom.execute(
                refreshDao.db, false, CancellationSignal(), SeriesQueryCallable<SeriesCategoryEntity>(refreshDao, refreshQuery, 2)
            )
        }
        .onFailure { viewModel.error.value = it.message }
}

/** The launch block SeriesViewModel starts (the completion argument is not used). */
class LoadSeriesCategoriesTask(
    private val viewModel: SeriesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSeriesCategoriesTask(viewModel)
}
