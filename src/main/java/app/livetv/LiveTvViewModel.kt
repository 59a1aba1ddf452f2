package app.livetv

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.LiveRepository
import app.settings.SettingsRepository
import app.userdata.UserSettingsRepository
import api.XtreamApi
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto
import com.selvabex.saas.data.db.entities.LiveCategoryEntity
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LiveTvViewModel(
    val repository: LiveRepository,
    val xtreamClient: XtreamApi,
    val storage: SettingsRepository,
    val favorites: UserSettingsRepository
) : ViewModel() {

    val favoriteChannels = favorites.favoriteChannels
    val selectedCategory = MutableStateFlow<Long?>(null)
    val categories = MutableStateFlow<List<LiveCategoryEntity>>(emptyList())
    val categoriesState: StateFlow<List<LiveCategoryEntity>> = categories

    /**
     * Settings changes re-emit the stored rows, so the list is pushed again even when rows are
     * unchanged.
     */
    val channels: StateFlow<List<LiveChannelEntity>> = repository.liveDao.observeAll()
        .combine(storage.settingsFlow) { rows, _ -> rows }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val selectedCategoryEntity: StateFlow<LiveCategoryEntity?> =
        combine(selectedCategory, categoriesState) { selected, list ->
            list.firstOrNull { it.id?.toLongOrNull() == selected }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val filteredChannels: StateFlow<List<LiveChannelEntity>> =
        combine(channels, selectedCategory, categoriesState) { list, selected, _ ->
            if (selected == null) {
                list
            } else {
                list.filter { it.categoryId?.toLongOrNull() == selected }
            }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val epgNowNext = MutableStateFlow(EpgWindow(null, null))
    val epgNowNextState: StateFlow<EpgWindow> = epgNowNext
    val epgListings = MutableStateFlow<List<XtreamEpgEntryDto>>(emptyList())
    val epgListingsState: StateFlow<List<XtreamEpgEntryDto>> = epgListings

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

    companion object {
        // EPG titles arrive Base64-encoded; the raw title is kept when decoding fails
        fun decodeTitle(value: XtreamEpgEntryDto?): String {
            val title = value?.title ?: return ""
            return runCatching {
                String(Base64.decode(title, Base64.DEFAULT), Charsets.UTF_8)
            }.getOrDefault(title)
        }
    }
}
