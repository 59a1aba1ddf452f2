/*
 * Fetches details of one series by id on the IO dispatcher, returned as a Result.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getSeriesInfo(
    server: String,
    username: String,
    password: String,
    seriesId: String
) = withContext(Dispatchers.IO) {
    runCatching {
        val path = playerApiUrl(server)
        // seriesId is passed through unchanged.
        service.fetchSeriesInfo(path, username, password, seriesId, "get_series_info")
    }
}
