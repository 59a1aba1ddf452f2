/*
 * Holds the movies screen state as flows and derives the grid list from them. The categories,
 * filtered by categoryQuery, feed visibleCategories. categoryMovies, searchResults and the
 * selected category are combined into grid inputs. These are combined again with favourites, watch
 * history and sortOrder, and CategoryMovieLoader turns them into movies on the default dispatcher.
 * Construction launches one job that loads categories and one for search, and selectCategory
 * launches a job for the chosen category's movies.
 */
package app.movies;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import flow.CombinedFlow;
import app.live.MovieRepository;
import app.settings.SettingsRepository;
import app.userdata.UserSettingsRepository;
import app.userdata.WatchHistoryRepository;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MoviesViewModel extends ViewModel {
    public final MovieRepository repo;
    public final UserSettingsRepository favorites;
    public final MutableStateFlow selectedCategory;
    public final MutableStateFlow gridCategory;
    public final MutableStateFlow sortOrder;
    public final MutableStateFlow categories;
    public final MutableStateFlow categoryQuery;
    public final StateFlow visibleCategories;
    public final kotlinx.coroutines.flow.StateFlow favoriteCategories;
    public final MutableStateFlow categoryMovies;
    public final MutableStateFlow searchResults;
    public final MutableStateFlow searchQuery;
    public final MutableStateFlow loading;
    public final MutableStateFlow error;
    public final StateFlow movies;

    public MoviesViewModel(MovieRepository repo, UserSettingsRepository
            favorites, WatchHistoryRepository history, SettingsRepository storage) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(history, "history");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.repo = repo;
        this.favorites = favorites;
        this.selectedCategory = StateFlowKt.MutableStateFlow(null);
        // the grid follows the same flow as the selected category
        this.gridCategory = this.selectedCategory;
        this.sortOrder = StateFlowKt.MutableStateFlow(SortOrder.DEFAULT);
        java.util.List emptyList = EmptyList.INSTANCE;
        this.categories = StateFlowKt.MutableStateFlow(emptyList);
        this.categoryQuery = StateFlowKt.MutableStateFlow("");
        CategoryFilter categoryFilter = new CategoryFilter(3, null, 0);
        // Eager sharing starts collecting at construction, and the flow holds an empty list until
        // the first filtered result arrives.
        this.visibleCategories = FlowKt.stateIn(FlowKt.combine(this.categories, this.categoryQuery, categoryFilter), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), emptyList);
        this.favoriteCategories = favorites.getMovieCategoryFavorites();
        this.categoryMovies = StateFlowKt.MutableStateFlow(emptyList);
        this.searchResults = StateFlowKt.MutableStateFlow(null);
        this.searchQuery = StateFlowKt.MutableStateFlow("");
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.error = StateFlowKt.MutableStateFlow(null);
        LiveCategoryFilter inputsBuilder = new LiveCategoryFilter(4, null, 0);
        // The order of these flows is the order in which LiveCategoryFilter receives them when
        // building the GridInputs that CategoryMovieLoader reads.
        kotlinx.coroutines.flow.Flow[] inputFlows = new kotlinx.coroutines.flow.Flow[]{this.categoryMovies, this.searchResults, this.gridCategory};
        CombinedFlow gridInputs = new CombinedFlow(inputFlows, inputsBuilder);
        CategoryMovieLoader loader = new CategoryMovieLoader(this, null);
        // The values reach CategoryMovieLoader.invoke in this order: grid inputs, favourite ids,
        // history and sort order.
        kotlinx.coroutines.flow.Flow[] movieFlows = new kotlinx.coroutines.flow.Flow[]{gridInputs, favorites.getMovieFavorites(), history.getWatchHistory(), this.sortOrder};
        // flowOn runs the filtering and sorting on Dispatchers.Default rather than the collector's
        // thread, and movies starts as an empty list.
        this.movies = FlowKt.stateIn(FlowKt.flowOn(new CombinedFlow(movieFlows, loader), kotlinx.coroutines.Dispatchers.getDefault()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), emptyList);
        coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new CategoriesLoadJob(this, null), 3);
        coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new MovieSearchJob(this, null), 3);
    }

    public final void selectCategory(String catId) {
        this.selectedCategory.setValue(catId);
        // Search results are cleared because a non-null search list overrides the category in
        // CategoryMovieLoader.
        this.searchResults.setValue(null);
        // Each call launches a new job that loads the movies for catId.
        coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new CategoryMoviesJob(catId, this, null), 3);
    }
}
