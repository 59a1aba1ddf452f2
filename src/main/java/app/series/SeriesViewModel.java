package app.series;

import app.live.SeriesRepository;
import app.movies.CategoryFilter;
import app.movies.LiveCategoryFilter;
import app.settings.SettingsRepository;
import app.userdata.UserSettingsRepository;
import flow.CombinedFlow;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.W_2;

import collections.NoItems;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import lang.Checks;

/**
 * Series screen state held as flows; the grid list is derived from the selection, the pending
 * query, favorites and sort order.
 */
public final class SeriesViewModel extends W_2 {
    public final SeriesRepository         repo;
    public final UserSettingsRepository     favorites;
    public final MutableStateFlow         query;
    public final MutableStateFlow selectedId;
    public final MutableStateFlow         sortSelection;
    public final MutableStateFlow categories;
    public final MutableStateFlow         searchText;
    public final StateFlow              gridInputs;
    public final kotlinx.coroutines.flow.StateFlow favoritesFlow;
    public final MutableStateFlow selectedSeries;
    public final MutableStateFlow         pendingQuery;
    public final MutableStateFlow searchTitle;
    public final MutableStateFlow                loading;
    public final MutableStateFlow         error;
    public final StateFlow gridState;

    public SeriesViewModel(SeriesRepository repo, UserSettingsRepository favorites, SettingsRepository settingsRepository) {
        Checks.checkNotNullParameter("repo", repo);
        Checks.checkNotNullParameter("favorites", favorites);
        Checks.checkNotNullParameter("storage", settingsRepository);
        this.repo = repo;
        this.favorites = favorites;
        this.query        = StateFlowKt.MutableStateFlow(null);
        // selectedId is the same holder as query, so setting one changes the other.
        this.selectedId         = this.query;
        this.sortSelection = StateFlowKt.MutableStateFlow(SortOrder.DEFAULT);
        NoItems empty = NoItems.INSTANCE;
        this.categories = StateFlowKt.MutableStateFlow(empty);
        this.searchText = StateFlowKt.MutableStateFlow("");
        CategoryFilter categoryFilter = new CategoryFilter(3, null, 1);
        // Combines categories, search text and the category filter; the result lives in the view
        // model scope and starts empty.
        this.gridInputs = FlowKt.stateIn(FlowKt.combine(categories, searchText, categoryFilter), Q_2.g(this), SharingStarted.Companion.getEagerly(), empty);
        this.favoritesFlow = favorites.getSeriesCategoryFavorites();
        this.selectedSeries = StateFlowKt.MutableStateFlow(empty);
        this.pendingQuery = StateFlowKt.MutableStateFlow(null);
        this.searchTitle = StateFlowKt.MutableStateFlow("");
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.error = StateFlowKt.MutableStateFlow(null);
        LiveCategoryFilter liveFilter = new LiveCategoryFilter(4, null, 1);
        kotlinx.coroutines.flow.Flow[] arr5 = {selectedSeries, pendingQuery, selectedId};
        CombinedFlow filterF = new CombinedFlow(arr5, liveFilter);
        FilterSeriesSuspend filter = new FilterSeriesSuspend(this, null);
        kotlinx.coroutines.flow.Flow[] ksF = {filterF, favorites.getSeriesFavorites(), this.sortSelection};
        // The filter runs on the worker dispatcher and reruns when the filter inputs, series
        // favorites or sort order change; the state starts empty.
        this.gridState = FlowKt.stateIn(FlowKt.flowOn(new CombinedFlow(ksF, filter), Dispatchers.getDefault()), Q_2.g(this), SharingStarted.Companion.getEagerly(), empty);
        // Loading starts in the constructor, so creating the view model begins fetching at once.
        CoroutineBuilders.launch(Q_2.g(this), null, null, new LoadSeriesCategoriesTask(this, null), 3);
        CoroutineBuilders.launch(Q_2.g(this), null, null, new CacheRefreshCollector(this, null), 3);
    }

    public final void updateQuery(String catId) {
        // This also changes selectedId, and clearing pendingQuery drops any earlier query before
        // the category load begins.
        this.query.setValue(catId);
        this.pendingQuery.setValue(null);
        CoroutineBuilders.launch(Q_2.g(this), null, null, new LoadSeriesByCategoryTask(catId, this, null), 3);
    }

}
