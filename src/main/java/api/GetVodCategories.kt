package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getVodCategories(
    server: String,
    username: String,
    password: String
) = withContext(Dispatchers.IO) {
    // Errors from playerApiUrl are captured too, because it runs inside runCatching.
    runCatching {
        val path = playerApiUrl(server)
        service.fetchVodCategories(path, username, password, "get_vod_categories")
    }
}
