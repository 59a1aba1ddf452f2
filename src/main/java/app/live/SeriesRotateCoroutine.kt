/*
 * Runs SeriesRepoAction's rotation branch for every event on the panel API's host change flow.
 */
package app.live

class SeriesRotateCoroutine internal constructor(private val repo: SeriesRepository) {
    suspend operator fun invoke() {
        val action = SeriesRepoAction(repo, 0)
        repo.panelApi.hostChangesSink.collect(action)
    }
}
