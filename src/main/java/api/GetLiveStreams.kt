/*
 * Fetches live streams of one category on the IO dispatcher, returned as a Result.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getLiveStreams(
    server: String,
    username: String,
    password: String,
    categoryId: String
) = withContext(Dispatchers.IO) {
    runCatching {
        val path = playerApiUrl(server)
        // categoryId is forwarded unchecked, even when empty.
        service.fetchLiveChannels(path, username, password, categoryId, "get_live_streams")
    }
}
