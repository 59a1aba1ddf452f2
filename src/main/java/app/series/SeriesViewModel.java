package app.series;

import app.live.SeriesRepository;
import app.movies.CategoryFilter;
import app.movies.LiveCategoryFilter;
import app.settings.SettingsRepository;
import app.userdata.UserSettingsRepository;
import app.data.generated.CombinedFlow;
import app.data.generated.CombinedState;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.W_2;

import collections.NoItems;
import coroutines.Builders;
import coroutines.Dispatch;
import flow.Flows;
import flow.ReadOnlyState;
import flow.SharingPolicy;
import flow.Source;
import flow.StateHolder;
import lang.Checks;

/**
 * Series screen state held as flows; the grid list is derived from the selection, the pending
 * query, favorites and sort order.
 */
public final class SeriesViewModel extends W_2 {
    public final SeriesRepository         repo;
    public final UserSettingsRepository     favorites;
    public final StateHolder         query;
    public final StateHolder selectedId;
    public final StateHolder         sortSelection;
    public final StateHolder categories;
    public final StateHolder         searchText;
    public final ReadOnlyState              gridInputs;
    public final kotlinx.coroutines.flow.StateFlow favoritesFlow;
    public final StateHolder selectedSeries;
    public final StateHolder         pendingQuery;
    public final StateHolder searchTitle;
    public final StateHolder                loading;
    public final StateHolder         error;
    public final ReadOnlyState gridState;

    public SeriesViewModel(SeriesRepository repo, UserSettingsRepository favorites, SettingsRepository settingsRepository) {
        Checks.checkNotNullParameter("repo", repo);
        Checks.checkNotNullParameter("favorites", favorites);
        Checks.checkNotNullParameter("storage", settingsRepository);
        this.repo = repo;
        this.favorites = favorites;
        this.query        = Flows.mutable(null);
        // selectedId is the same holder as query, so setting one changes the other.
        this.selectedId         = this.query;
        this.sortSelection = Flows.mutable(SortOrder.DEFAULT);
        NoItems empty = NoItems.INSTANCE;
        this.categories = Flows.mutable(empty);
        this.searchText = Flows.mutable("");
        CategoryFilter categoryFilter = new CategoryFilter(3, null, 1);
        // Combines categories, search text and the category filter; the result lives in the view
        // model scope and starts empty.
        this.gridInputs = Flows.stateIn(new CombinedFlow(categories, searchText, categoryFilter), Q_2.g(this), SharingPolicy.defaultPolicy(), empty);
        this.favoritesFlow = favorites.getSeriesCategoryFavorites();
        this.selectedSeries = Flows.mutable(empty);
        this.pendingQuery = Flows.mutable(null);
        this.searchTitle = Flows.mutable("");
        this.loading = Flows.mutable(Boolean.FALSE);
        this.error = Flows.mutable(null);
        LiveCategoryFilter liveFilter = new LiveCategoryFilter(4, null, 1);
        Source[] arr5 = {selectedSeries, pendingQuery, selectedId};
        CombinedState filterF = new CombinedState(arr5, liveFilter);
        FilterSeriesSuspend filter = new FilterSeriesSuspend(this, null);
        kotlinx.coroutines.flow.Flow[] ksF = {filterF, favorites.getSeriesFavorites(), this.sortSelection};
        // The filter runs on the worker dispatcher and reruns when the filter inputs, series
        // favorites or sort order change; the state starts empty.
        this.gridState = Flows.stateIn(Flows.flowOn(new CombinedState(ksF, filter), Dispatch.worker), Q_2.g(this), SharingPolicy.defaultPolicy(), empty);
        // Loading starts in the constructor, so creating the view model begins fetching at once.
        Builders.launch(Q_2.g(this), null, null, new LoadSeriesCategoriesTask(this, null), 3);
        Builders.launch(Q_2.g(this), null, null, new SeriesSearchCollector(this, null), 3);
    }

    public final void updateQuery(String catId) {
        // This also changes selectedId, and clearing pendingQuery drops any earlier query before
        // the category load begins.
        this.query.setValue(catId);
        this.pendingQuery.setValue(null);
        Builders.launch(Q_2.g(this), null, null, new LoadSeriesByCategoryTask(catId, this, null), 3);
    }

}
