/*
 * Fetches VOD streams in one category on the IO dispatcher as a Result.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getVodStreams(
    server: String,
    username: String,
    password: String,
    categoryId: String
) = withContext(Dispatchers.IO) {
    // Request errors reach callers as Result.failure, not exceptions.
    runCatching {
        val path = playerApiUrl(server)
        service.fetchVodStreams(path, username, password, categoryId, "get_vod_streams")
    }
}
