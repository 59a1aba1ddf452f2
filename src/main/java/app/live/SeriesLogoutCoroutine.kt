/*
 * Runs SeriesRepoAction's logout branch for every event the auth logout flow emits.
 */
package app.live

class SeriesLogoutCoroutine internal constructor(private val repo: SeriesRepository) {
    suspend operator fun invoke() {
        val action = SeriesRepoAction(repo, 1)
        repo.auth.logoutEvents.collect(action)
    }
}
