package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getSimpleDataTable(
    server: String,
    username: String,
    password: String,
    streamId: String
) = withContext(Dispatchers.IO) {
    // Any failure, including from playerApiUrl, comes back as Result.failure instead of being
    // thrown.
    runCatching {
        val path = playerApiUrl(server)
        service.fetchEpg(path, username, password, streamId, "get_simple_data_table")
    }
}
