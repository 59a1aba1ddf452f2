package app.livetv

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.LiveRepository
import app.movies.LiveCategoryFilter
import app.settings.SettingsRepository
import app.settings.Snapshot
import app.userdata.UserSettingsRepository
import api.XtreamClient
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto
import com.selvabex.saas.data.db.entities.LiveCategoryEntity
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LiveTvViewModel(
    @JvmField val repository: LiveRepository,
    @JvmField val xtreamClient: XtreamClient,
    @JvmField val storage: SettingsRepository,
    @JvmField val favorites: UserSettingsRepository
) : ViewModel() {

    val favoriteChannels = favorites.liveChannelFlow
    @JvmField val selectedCategory = MutableStateFlow<Long?>(null)
    @JvmField val categories = MutableStateFlow<List<LiveCategoryEntity>>(emptyList())
    val categoriesState: StateFlow<List<LiveCategoryEntity>> = categories
    @JvmField val favoriteCategoryIds: StateFlow<Set<String>> = favorites.liveCategoryFavorites

    /**
     * Every channel of the live table. Settings and category changes re-emit the stored rows: with
     * hide-adult on, the channels of adult categories are left out (FilteredChannelsContinuation, which
     * reads the categories when it runs).
     */
    val channels: StateFlow<List<LiveChannelEntity>> = repository.liveDao.observeAll()
        .combine(categories) { rows, _ -> rows }
        .combine(storage.settingsStateRef, FilteredChannelsContinuation(this, null) as suspend (List<LiveChannelEntity>, Snapshot) -> List<LiveChannelEntity>)
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val selectedCategoryEntity: StateFlow<LiveCategoryEntity?> =
        combine(selectedCategory, categoriesState) { selected, list ->
            list.firstOrNull { it.id.toLongOrNull() == selected }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The selected category's id, or the first category's while none is selected. */
    val currentCategoryId: StateFlow<Long?> =
        combine(selectedCategory, categoriesState, CategoryLookupContinuation(3, null, 0) as suspend (Long?, List<LiveCategoryEntity>) -> Long?)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The categories with the favourite category ids. */
    val categoriesWithFavorites: StateFlow<Pair<List<LiveCategoryEntity>, Set<String>>> =
        combine(categoriesState, favoriteCategoryIds, CategoryLookupContinuation(3, null, 1) as suspend (List<LiveCategoryEntity>, Set<String>) -> Pair<List<LiveCategoryEntity>, Set<String>>)
            .stateIn(viewModelScope, SharingStarted.Eagerly, Pair(emptyList(), emptySet()))

    /** The channels of the selected category, or of the first one while none is selected. */
    val filteredChannels: StateFlow<List<LiveChannelEntity>> =
        combine(channels, selectedCategory, categoriesState, LiveCategoryFilter(4, null, 2) as suspend (List<LiveChannelEntity>, Long?, List<LiveCategoryEntity>) -> List<LiveChannelEntity>)
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField val epgNowNext = MutableStateFlow(EpgWindow(null, null))
    val epgNowNextState: StateFlow<EpgWindow> = epgNowNext
    @JvmField val epgListings = MutableStateFlow<List<XtreamEpgEntryDto>>(emptyList())
    val epgListingsState: StateFlow<List<XtreamEpgEntryDto>> = epgListings

    /** The running now/next load and catch-up listings load. */
    @JvmField var epgJob: Job? = null
    @JvmField var playbackJob: Job? = null

    init {
        viewModelScope.launch {
            // Cached categories show first and are reloaded only when the stale-check refresh
            // succeeds.
            categories.value = repository.loadCategories()
            val response = repository.refreshCountIfStale()
            if (response.isSuccess) categories.value = repository.loadCategories()
            // Preselect the first category when none is chosen yet
            if (selectedCategory.value == null) {
                // Runs after the refresh so the preselected id comes from the latest list; an
                // unparseable first id selects nothing.
                val firstId = categories.value.firstOrNull()?.id?.toLongOrNull()
                if (firstId != null) {
                    selectedCategory.value = firstId
                }
            }
        }
    }

    suspend fun loadCategories() {
        val response = repository.refreshSafely()
        // On failure the current categories stay as they are.
        if (response.isSuccess) {
            categories.value = repository.loadCategories()
        }
    }

    /** The refresh button: a full sync, then the categories again. */
    suspend fun refreshChannels() = loadCategories()

    /** Locks or unlocks a category; the list is read again so the lock shows and is enforced. */
    suspend fun setCategoryLocked(id: String, locked: Boolean) {
        repository.liveDao.setCategoryLocked(locked, id)
        categories.value = repository.loadCategories()
    }

    /** Locks or unlocks a channel; the channels' flow follows the table. */
    suspend fun setChannelLocked(streamId: Long, locked: Boolean) {
        repository.liveDao.setChannelLocked(locked, streamId)
    }

    companion object {
        // EPG titles arrive Base64-encoded; the raw title is kept when decoding fails
        @JvmStatic
        fun decodeTitle(value: XtreamEpgEntryDto?): String {
            val title = value?.title ?: return ""
            return runCatching {
                String(Base64.decode(title, Base64.DEFAULT), Charsets.UTF_8)
            }.getOrDefault(title)
        }
    }
}
