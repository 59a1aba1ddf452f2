/*
 * Fetches movies for at most twenty categories, running at most four category requests at a time,
 * and returns all results flattened in category order. It also logs how many movies and categories
 * were handled.
 */
package app.live

import android.util.Log
import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import api.DeviceIdentity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MovieCategoryFetcher(
    private val categories: List<MovieCategoryEntity>,
    private val repository: MovieRepository,
    private val sourceName: String,
    private val device: DeviceIdentity,
) {
    suspend fun fetch(scope: CoroutineScope): List<Any?> {
        // At most 20 categories, fetched four at a time.
        val limited = categories.take(20)
        // Chunks run one after another: every request in a chunk is started, then all are awaited
        // before the next chunk begins. For example, 10 categories give chunks of 4, 4 and 2.
        val apiList = limited.chunked(4).flatMap { chunk ->
            chunk.map { cat ->
                scope.async {
                    MovieCategoryFetchCoroutine(
                        repository,
                        sourceName,
                        device,
                        cat,
                    )()
                }
            }.flatMap { it.await() }
        }
        Log.i("MovieRepo", "per-category fetched ${apiList.size} movies across ${limited.size} cats")
        return apiList
    }
}
