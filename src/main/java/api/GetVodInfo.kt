/*
 * Fetches details of one VOD item on the IO dispatcher, wrapped in a Result.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getVodInfo(
    server: String,
    username: String,
    password: String,
    vodId: String
) = withContext(Dispatchers.IO) {
    runCatching {
        val path = playerApiUrl(server)
        // vodId is forwarded unchecked.
        service.fetchVodInfo(path, username, password, vodId, "get_vod_info")
    }
}
