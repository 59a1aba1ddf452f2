/*
 * Fetches the short EPG for one stream on the IO dispatcher as a Result.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getShortEpg(
    server: String,
    username: String,
    password: String,
    streamId: String
) = withContext(Dispatchers.IO) {
    runCatching {
        val path = playerApiUrl(server)
        // Calls fetchEpgDetails, not fetchEpg, which getSimpleDataTable uses.
        service.fetchEpgDetails(path, username, password, streamId, "get_short_epg")
    }
}
