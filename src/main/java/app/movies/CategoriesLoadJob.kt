package app.movies

import kotlinx.coroutines.CoroutineScope

/**
 * The view model's first job: the stored categories are shown at once, then read again once the
 * repository has refreshed them. If the refresh fails, the stored ones stay and only the error is set.
 */
class CategoriesLoadJob(
    private val viewModel: MoviesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.categories.value = viewModel.repo.movieDao.getCategories()
        viewModel.repo.refreshCategories()
            .onSuccess { viewModel.categories.value = viewModel.repo.movieDao.getCategories() }
            .onFailure { viewModel.error.value = it.message }
    }
}
