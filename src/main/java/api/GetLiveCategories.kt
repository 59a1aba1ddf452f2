/*
 * Fetches the live category list on the IO dispatcher and returns it as a Result.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getLiveCategories(
    server: String,
    username: String,
    password: String
) = withContext(Dispatchers.IO) {
    // Exceptions here become Result.failure.
    runCatching {
        val path = playerApiUrl(server)
        service.fetchLiveCategories(path, username, password, "get_live_categories")
    }
}
