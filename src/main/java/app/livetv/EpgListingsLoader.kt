/*
 * Fetches the full EPG for one stream using the saved server settings and publishes its listings
 * to the view model's epgListings.
 */
package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EpgListingsLoader(
    private val viewModel: LiveTvViewModel,
    private val streamId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val settings = viewModel.storage.serverConfig()
        val baseUrl = viewModel.xtreamClient.buildBaseUrl(settings.host, settings.port)
        // The flow is written only once the network call returns.
        val target = viewModel.epgListings
        val response = viewModel.xtreamClient.getEpgData(
            baseUrl = baseUrl,
            username = settings.username,
            password = settings.password,
            streamId = streamId.toString()
        ).getOrNull()
        // A failed call or absent listings replaces the list with an empty one instead of keeping
        // older entries.
        target.value = response?.listings.orEmpty()
    }
}
