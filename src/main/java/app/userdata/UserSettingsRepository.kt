/*
 * Keeps six in-memory sets of favorite ids, one per origin, backed by an item-settings table. On
 * construction it starts a background load that fills the sets from the database. A toggle changes
 * a set at once and then persists the change on an IO coroutine. Five of the sets are also exposed
 * as read-only StateFlows.
 */
package app.userdata

import com.selvabex.saas.data.db.entities.ItemSettingsEntity
import dao.ItemSettingsDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserSettingsRepository(private val dao: ItemSettingsDao) {

    /**
     * SupervisorJob stops one failed load or write from cancelling the other coroutines launched
     * here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField internal val movieFlow = MutableStateFlow<Set<String>>(emptySet())
    @JvmField internal val seriesFlow = MutableStateFlow<Set<String>>(emptySet())
    internal val liveChannelFlow = MutableStateFlow<Set<String>>(emptySet())
    @JvmField internal val movieCategoryFlow = MutableStateFlow<Set<String>>(emptySet())
    @JvmField internal val seriesCategoryFlow = MutableStateFlow<Set<String>>(emptySet())
    @JvmField internal val liveCategoryFlow = MutableStateFlow<Set<String>>(emptySet())

    val movieFavorites: StateFlow<Set<String>> = movieFlow
    val seriesFavorites: StateFlow<Set<String>> = seriesFlow
    val movieCategoryFavorites: StateFlow<Set<String>> = movieCategoryFlow
    val seriesCategoryFavorites: StateFlow<Set<String>> = seriesCategoryFlow
    val liveCategoryFavorites: StateFlow<Set<String>> = liveCategoryFlow

    init {
        // The load runs asynchronously, so every flow starts empty and is filled only when its
        // query returns.
        scope.launch { ContentSyncTask(this@UserSettingsRepository).run() }
    }

    /** Returns the favorite entityIds stored for the given origin. */
    suspend fun fetchFavoriteIds(origin: String): Set<String> {
        // Rows whose isFavorite is not 1, or whose entityId is null, are dropped, and duplicate
        // ids collapse in the set.
        return dao.findByOrigin(origin)
            .filter { s -> s.isFavorite == 1 }
            .mapNotNull { s -> s.entityId }
            .toSet()
    }

    /** Persists favorite state to DB. Called after the in-memory set is already updated. */
    suspend fun setFavorite(entityId: String, origin: String, isFavorite: Boolean) {
        // An existing row is updated and a missing one is inserted, so the first toggle of a pair
        // creates its row.
        val existing = dao.find(entityId, origin)
        val favVal = if (isFavorite) 1 else 0
        if (existing != null) {
            dao.updateFavorite(favVal, entityId, origin)
        } else {
            dao.insert(
                ItemSettingsEntity(entityId = entityId, origin = origin, isFavorite = favVal)
            )
        }
    }

    /** Toggles entityId in flow and persists the new state to DB. */
    fun toggleFavorite(flow: MutableStateFlow<Set<String>>, entityId: String, origin: String) {
        // The set is copied before it is changed, so the flow gets a new instance. For example,
        // toggling b in {a,b} emits {a}.
        val updated = flow.value.toMutableSet()
        if (updated.contains(entityId)) updated.remove(entityId) else updated.add(entityId)
        flow.value = updated
        // The task checks membership in this same snapshot, so the stored flag matches the value
        // just emitted.
        scope.launch { FavoriteToggleTask(this@UserSettingsRepository, entityId, origin, updated).run() }
    }
}
