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
 * Series screen state held as flows; the grid list is derived from the selection, the search
 * results, favorites and sort order.
 */
public final class SeriesViewModel extends W_2 {
    public final SeriesRepository         repo;
    public final UserSettingsRepository     favorites;
    public final StateHolder         selectedCategory;
    public final StateHolder selectedId;
    public final StateHolder         sortOrder;
    public final StateHolder categories;
    public final StateHolder         categoryQuery;
    public final ReadOnlyState              visibleCategories;
    public final kotlinx.coroutines.flow.StateFlow favoriteCategories;
    public final StateHolder categorySeries;
    public final StateHolder         searchResults;
    public final StateHolder searchQuery;
    public final StateHolder                loading;
    public final StateHolder         error;
    public final ReadOnlyState gridState;

    public SeriesViewModel(SeriesRepository repo, UserSettingsRepository favorites, SettingsRepository settingsRepository) {
        Checks.checkNotNullParameter("repo", repo);
        Checks.checkNotNullParameter("favorites", favorites);
        Checks.checkNotNullParameter("storage", settingsRepository);
        this.repo = repo;
        this.favorites = favorites;
        this.selectedCategory        = Flows.mutable(null);
        // selectedId is the same holder as selectedCategory, so setting one changes the other.
        this.selectedId         = this.selectedCategory;
        this.sortOrder = Flows.mutable(SortOrder.DEFAULT);
        NoItems empty = NoItems.INSTANCE;
        this.categories = Flows.mutable(empty);
        this.categoryQuery = Flows.mutable("");
        CategoryFilter categoryFilter = new CategoryFilter(3, null, 1);
        // Combines categories, search text and the category filter; the result lives in the view
        // model scope and starts empty.
        this.visibleCategories = Flows.stateIn(new CombinedFlow(categories, categoryQuery, categoryFilter), Q_2.g(this), SharingPolicy.defaultPolicy(), empty);
        this.favoriteCategories = favorites.getSeriesCategoryFavorites();
        this.categorySeries = Flows.mutable(empty);
        this.searchResults = Flows.mutable(null);
        this.searchQuery = Flows.mutable("");
        this.loading = Flows.mutable(Boolean.FALSE);
        this.error = Flows.mutable(null);
        LiveCategoryFilter liveFilter = new LiveCategoryFilter(4, null, 1);
        Source[] arr5 = {categorySeries, searchResults, selectedId};
        CombinedState filterF = new CombinedState(arr5, liveFilter);
        FilterSeriesSuspend filter = new FilterSeriesSuspend(this, null);
        kotlinx.coroutines.flow.Flow[] ksF = {filterF, favorites.getSeriesFavorites(), this.sortOrder};
        // The filter runs on the worker dispatcher and reruns when the filter inputs, series
        // favorites or sort order change; the state starts empty.
        this.gridState = Flows.stateIn(Flows.flowOn(new CombinedState(ksF, filter), Dispatch.worker), Q_2.g(this), SharingPolicy.defaultPolicy(), empty);
        // Loading starts in the constructor, so creating the view model begins fetching at once.
        Builders.launch(Q_2.g(this), null, null, new LoadSeriesCategoriesTask(this, null), 3);
        Builders.launch(Q_2.g(this), null, null, new SeriesSearchCollector(this, null), 3);
    }

    public final void selectCategory(String catId) {
        // This also changes selectedId, and clearing searchResults drops any earlier query before
        // the category load begins.
        this.selectedCategory.setValue(catId);
        this.searchResults.setValue(null);
        Builders.launch(Q_2.g(this), null, null, new LoadSeriesByCategoryTask(catId, this, null), 3);
    }

}
