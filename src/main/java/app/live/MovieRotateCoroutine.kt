/*
 * Runs MovieRepoAction's rotation branch for every event on the panel API's host change flow.
 */
package app.live

class MovieRotateCoroutine internal constructor(private val repo: MovieRepository) {
    suspend operator fun invoke() {
        val action = MovieRepoAction(repo, 0)
        repo.panelApi.hostChangesSink.collect(action)
    }
}
