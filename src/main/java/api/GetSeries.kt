/*
 * Fetches series in one category on the IO dispatcher and returns a Result.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getSeries(
    server: String,
    username: String,
    password: String,
    categoryId: String
) = withContext(Dispatchers.IO) {
    runCatching {
        // A failure building the address also yields Result.failure.
        val path = playerApiUrl(server)
        service.fetchSeries(path, username, password, categoryId, "get_series")
    }
}
