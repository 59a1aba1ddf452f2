package app.series

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.generated.SeriesQueryCallable

internal suspend fun loadSeriesByCategoryTask(categoryId: String?, viewModel: SeriesViewModel) {
    // Null and the two special ids skip the repository call, show every stored series and leave
    // loading untouched.
    if (categoryId == null || categoryId == "__favorites__" || categoryId == "__new__") {
        viewModel.series.value = viewModel.repo.database.loadAll()
        return
    }
    viewModel.loading.value = true
    viewModel.repo.loadSeriesByCategory(categoryId)
        .onSuccess {
            val dao = viewModel.repo.database
            val query = RoomSQLiteQuery.acquire("SELECT * FROM series_table WHERE catid = ?", 1)
            // Rows are read back only after the category has loaded successfully.
            query.bindString(1, categoryId)
            viewModel.series.value =
                CoroutinesRoom.execute(dao.db, false, CancellationSignal(), SeriesQueryCallable(dao, query, 1))
        }
        .onFailure { viewModel.error.value = it.message }
    viewModel.loading.value = false
}
