/*
 * Fetches the short EPG for one stream and publishes the listing airing now and the one starting
 * next as an EpgWindow.
 */
package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EpgNowNextLoader(
    private val viewModel: LiveTvViewModel,
    private val streamId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val settings = viewModel.storage.serverConfig()
        val baseUrl = viewModel.xtreamClient.buildBaseUrl(settings.host, settings.port)
        val response = viewModel.xtreamClient.getShortEpg(
            baseUrl = baseUrl,
            username = settings.username,
            password = settings.password,
            streamId = streamId.toString()
        ).getOrNull()
        val listings = response?.listings.orEmpty()
        // An empty or failed response leaves the previous window unchanged.
        if (listings.isEmpty()) {
            return
        }
        // Epoch seconds, the unit the start timestamps are compared in.
        val nowSeconds = System.currentTimeMillis() / 1000
        // Entries with a missing or non-positive start are dropped, and the rest are ordered by
        // start.
        val sorted = listings
            .filter { (it.startTimestamp ?: 0L) > 0 }
            .sortedBy { it.startTimestamp ?: 0L }
        // With starts 100, 200 and 300 and now at 250, current is 200 and next is 300; either is
        // null when nothing qualifies.
        val current = sorted.lastOrNull { (it.startTimestamp ?: 0L) <= nowSeconds }
        val next = sorted.firstOrNull { (it.startTimestamp ?: 0L) > nowSeconds }
        viewModel.epgNowNext.value = EpgWindow(current, next)
    }
}
