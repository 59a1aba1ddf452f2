/*
 * Fetches series categories for the account on the IO dispatcher as a Result.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getSeriesCategories(
    server: String,
    username: String,
    password: String
) = withContext(Dispatchers.IO) {
    runCatching {
        val path = playerApiUrl(server)
        // Mirrors getLiveCategories except for the service method and action.
        service.fetchSeriesCategories(path, username, password, "get_series_categories")
    }
}
