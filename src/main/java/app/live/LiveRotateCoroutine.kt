/*
 * Runs LiveRepoAction's rotation branch for every event on the panel's host change flow.
 */
package app.live

class LiveRotateCoroutine internal constructor(private val repo: LiveRepository) {
    suspend operator fun invoke() {
        val action = LiveRepoAction(repo, 0)
        repo.panel.hostChangesSink.collect(action)
    }
}
