/*
 * Holds the series screen state as flows and derives the grid list in two combine stages. Category
 * series, search results and the selected id form a GridInputs. FilterSeriesSuspend then joins
 * that with the favorite ids and sort order. The constructor starts a category load and a search
 * collector in the view model scope. selectCategory then triggers per-category series loads.
 */
package app.series;

import app.live.SeriesRepository;
import app.movies.CategoryFilter;
import app.movies.LiveCategoryFilter;
import app.settings.SettingsRepository;
import app.userdata.UserSettingsRepository;
import flow.CombinedFlow;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Series screen state held as flows; the grid list is derived from the selection, the search
 * results, favorites and sort order.
 */
public final class SeriesViewModel extends ViewModel {
    public final SeriesRepository         repo;
    public final UserSettingsRepository     favorites;
    public final MutableStateFlow         selectedCategory;
    public final MutableStateFlow selectedId;
    public final MutableStateFlow         sortOrder;
    public final MutableStateFlow categories;
    public final MutableStateFlow         categoryQuery;
    public final StateFlow              visibleCategories;
    public final kotlinx.coroutines.flow.StateFlow favoriteCategories;
    public final MutableStateFlow categorySeries;
    public final MutableStateFlow         searchResults;
    public final MutableStateFlow searchQuery;
    public final MutableStateFlow                loading;
    public final MutableStateFlow         error;
    public final StateFlow gridState;

    public SeriesViewModel(SeriesRepository repo, UserSettingsRepository favorites, SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(settingsRepository, "storage");
        this.repo = repo;
        this.favorites = favorites;
        this.selectedCategory        = StateFlowKt.MutableStateFlow(null);
        // selectedId is the same holder as selectedCategory, so setting one changes the other.
        this.selectedId         = this.selectedCategory;
        this.sortOrder = StateFlowKt.MutableStateFlow(SortOrder.DEFAULT);
        EmptyList empty = EmptyList.INSTANCE;
        this.categories = StateFlowKt.MutableStateFlow(empty);
        this.categoryQuery = StateFlowKt.MutableStateFlow("");
        CategoryFilter categoryFilter = new CategoryFilter(3, null, 1);
        // Combines categories, search text and the category filter; the result lives in the view
        // model scope and starts empty.
        this.visibleCategories = FlowKt.stateIn(FlowKt.combine(categories, categoryQuery, categoryFilter), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), empty);
        this.favoriteCategories = favorites.getSeriesCategoryFavorites();
        this.categorySeries = StateFlowKt.MutableStateFlow(empty);
        // Null means no search is active; FilterSeriesSuspend then uses the category series
        // instead.
        this.searchResults = StateFlowKt.MutableStateFlow(null);
        this.searchQuery = StateFlowKt.MutableStateFlow("");
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.error = StateFlowKt.MutableStateFlow(null);
        LiveCategoryFilter liveFilter = new LiveCategoryFilter(4, null, 1);
        kotlinx.coroutines.flow.Flow[] arr5 = {categorySeries, searchResults, selectedId};
        // This first stage emits GridInputs, the type FilterSeriesSuspend casts its first argument
        // to.
        CombinedFlow filterF = new CombinedFlow(arr5, liveFilter);
        FilterSeriesSuspend filter = new FilterSeriesSuspend(this, null);
        // The second stage combines the GridInputs stream, the favorite ids and the sort order.
        kotlinx.coroutines.flow.Flow[] ksF = {filterF, favorites.getSeriesFavorites(), this.sortOrder};
        // flowOn moves filtering and sorting to the Default dispatcher, off the main thread.
        // stateIn then shares the latest list eagerly, starting empty.
        this.gridState = FlowKt.stateIn(FlowKt.flowOn(new CombinedFlow(ksF, filter), Dispatchers.getDefault()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), empty);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadSeriesCategoriesTask(this, null), 3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new SeriesSearchCollector(this, null), 3);
    }

    public final void selectCategory(String catId) {
        // This also changes selectedId, and clearing searchResults drops any earlier query before
        // the category load begins.
        this.selectedCategory.setValue(catId);
        this.searchResults.setValue(null);
        // Each call launches a new load; earlier loads started by previous calls are not cancelled
        // here.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadSeriesByCategoryTask(catId, this, null), 3);
    }

}
