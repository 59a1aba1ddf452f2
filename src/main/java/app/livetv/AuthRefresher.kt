/*
 * Runs the fragment's authService.ensureActivated once, suspending until it returns.
 */
package app.livetv

class AuthRefresher(
    private val fragment: LiveTvFragment
) {
    suspend fun run() {
        fragment.authService.ensureActivated()
    }
}
