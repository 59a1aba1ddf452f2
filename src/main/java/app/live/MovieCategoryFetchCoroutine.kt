/*
 * Fetches one category's movie list from the panel API with the given device identity, and turns a
 * failed Result into an empty list.
 */
package app.live

import api.DeviceIdentity
import com.selvabex.saas.data.db.entities.MovieCategoryEntity

class MovieCategoryFetchCoroutine internal constructor(
    private val repo: MovieRepository,
    private val categoryId: String,
    private val device: DeviceIdentity,
    private val category: MovieCategoryEntity,
) {
    suspend operator fun invoke(): List<Any?> {
        // The request uses the entity's id, not the categoryId argument.
        val id = category.id
        val result = repo.panelApi.fetchMoviesList(device, id)
        val exceptionOrNull = result.exceptionOrNull()
        // A failed fetch falls back to the shared empty value.
        return if (exceptionOrNull != null) emptyList() else result.getOrThrow()
    }
}
