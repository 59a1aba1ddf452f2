package app.movies

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the movies of the selected category. No id and the special rows (favourites, continue, new)
 * show every stored movie without a request, leaving loading untouched; the grid's loader picks
 * from those.
 */
class CategoryMoviesJob(
    private val categoryId: String?,
    private val viewModel: MoviesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repo
        if (categoryId == null || categoryId == "__favorites__" || categoryId == "__continue__" || categoryId == "__new__") {
            viewModel.categoryMovies.value = repo.movieDao.getAllMovies()
            return
        }
        viewModel.loading.value = true
        // Rows are read back only after the category has loaded; on failure the grid keeps what it had.
        repo.loadMoviesByCategory(categoryId)
            .onSuccess { viewModel.categoryMovies.value = repo.movieDao.getMoviesByCategorySync(categoryId) }
            .onFailure { viewModel.error.value = it.message }
        viewModel.loading.value = false
    }
}
