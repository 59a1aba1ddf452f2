package api

import com.selvabex.saas.data.api.model.XtreamAuthResponse

class FetchRequest(
    private val service: XtreamClient,
    private val type: String,
    private val user: String,
    private val pass: String,
    private val library: String,
) {
    /**
     * Any exception from building the URL or authenticating becomes a failed Result.
     */
    suspend operator fun invoke(): Result<XtreamAuthResponse> = runCatching {
        val path = XtreamApi.buildBaseUrl(type, user)
        val url = service.playerApiUrl(path)
        service.service.authenticate(url, pass, library)
    }
}
