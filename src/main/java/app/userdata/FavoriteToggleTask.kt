/*
 * Persists one item's favorite flag, which is true only when its id is in the updated set.
 */
package app.userdata

class FavoriteToggleTask(
    private val repo: UserSettingsRepository,
    private val entityId: String,
    private val origin: String,
    private val updated: Set<String?>,
) {
    suspend fun run() {
        repo.setFavorite(entityId, origin, updated.contains(entityId))
    }
}
