/*
 * Authenticates the username and password at the player API URL built from host and port.
 */
package api

import com.selvabex.saas.data.api.model.XtreamAuthResponse

class AuthenticateRequest(
    private val client: XtreamClient,
    private val host: String,
    private val port: String,
    private val username: String,
    private val password: String,
) {
    /**
     * Any exception from building the URL or from the call becomes a failed Result.
     */
    suspend operator fun invoke(): Result<XtreamAuthResponse> = runCatching {
        val path = XtreamApi.buildBaseUrl(host, port)
        val url = client.playerApiUrl(path)
        client.service.authenticate(url, username, password)
    }
}
