/*
 * Runs LiveRepoAction's logout branch for every event the auth logout flow emits.
 */
package app.live

class LiveLogoutCoroutine internal constructor(private val repo: LiveRepository) {
    suspend operator fun invoke() {
        val action = LiveRepoAction(repo, 1)
        repo.auth.logoutEvents.collect(action)
    }
}
