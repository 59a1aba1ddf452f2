/*
 * Runs MovieRepoAction's logout branch for every event the auth logout flow emits.
 */
package app.live

class MovieLogoutCoroutine internal constructor(private val repo: MovieRepository) {
    suspend operator fun invoke() {
        val action = MovieRepoAction(repo, 1)
        repo.auth.logoutEvents.collect(action)
    }
}
