package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun XtreamClient.getSimpleDataTable(
    server: String,
    username: String,
    password: String,
    categoryId: String
) = withContext(Dispatchers.IO) {
    // Any failure, including from buildApiPath, comes back as Result.failure instead of being
    // thrown.
    runCatching {
        val path = playerApiUrl(server)
        service.fetchEpg(path, username, password, categoryId, "get_simple_data_table")
    }
}
