/*
 * Fills the view model's categorySeries for a chosen category. A null or special id shows all
 * stored series; otherwise the repository loads the category, and the rows whose catid matches are
 * read back through Room. The class wraps this as a suspend lambda taking a CoroutineScope.
 */
package app.series

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.generated.SeriesQueryCallable
import com.selvabex.saas.data.db.entities.SeriesEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun loadSeriesByCategoryTask(categoryId: String?, viewModel: SeriesViewModel) {
    // Null, "__favorites__" and "__new__" skip the repository call and never touch the loading
    // flag.
    if (categoryId == null || categoryId == "__favorites__" || categoryId == "__new__") {
        viewModel.categorySeries.value = viewModel.repo.seriesDao.getAllSeries()
        return
    }
    // Loading is set before the repository call and cleared after either outcome.
    viewModel.loading.value = true
    viewModel.repo.loadSeriesByCategory(categoryId)
        .onSuccess {
            val dao = viewModel.repo.seriesDao
            val query = RoomSQLiteQuery.acquire("SELECT * FROM series_table WHERE catid = ?", 1)
            query.bindString(1, categoryId)
            viewModel.categorySeries.value =
                CoroutinesRoom.execute(dao.db, false, CancellationSignal(), SeriesQueryCallable<SeriesEntity>(dao, query, 1))
        }
        .onFailure { viewModel.error.value = it.message }
    viewModel.loading.value = false
}

/** The launch block SeriesViewModel.selectCategory starts (the completion argument is not used). */
class LoadSeriesByCategoryTask(
    private val categoryId: String?,
    private val viewModel: SeriesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSeriesByCategoryTask(categoryId, viewModel)
}
