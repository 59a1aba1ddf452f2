package app.movies;

import B4.P_2;
import B4.V_2;
import B4.Y_2;
import B4.h0_2;

import app.data.generated.CombinedFlow;
import app.data.generated.CombinedState;
import app.live.MovieRepository;
import app.settings.SettingsRepository;
import app.userdata.UserSettingsRepository;
import app.userdata.WatchHistoryRepository;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

public final class MoviesViewModel extends ViewModel {
    public final MovieRepository repo;
    public final UserSettingsRepository favorites;
    public final h0_2 selectedCategory;
    public final h0_2 gridCategory;
    public final h0_2 sortOrder;
    public final h0_2 categories;
    public final h0_2 categoryQuery;
    public final P_2 visibleCategories;
    public final kotlinx.coroutines.flow.StateFlow favoriteCategories;
    public final h0_2 categoryMovies;
    public final h0_2 searchResults;
    public final h0_2 searchQuery;
    public final h0_2 loading;
    public final h0_2 error;
    public final P_2 movies;

    public MoviesViewModel(MovieRepository repo, UserSettingsRepository
            favorites, WatchHistoryRepository history, SettingsRepository storage) {
        super();
        p4.i_2.e("repo", repo);
        p4.i_2.e("favorites", favorites);
        p4.i_2.e("history", history);
        p4.i_2.e("storage", storage);
        this.repo = repo;
        this.favorites = favorites;
        this.selectedCategory = V_2.c(null);
        // the grid follows the same flow as the selected category
        this.gridCategory = this.selectedCategory;
        this.sortOrder = V_2.c(SortOrder.DEFAULT);
        java.util.List emptyList = d4.s_2.c;
        this.categories = V_2.c(emptyList);
        this.categoryQuery = V_2.c("");
        CategoryFilter categoryFilter = new CategoryFilter(3, null, 0);
        this.visibleCategories = V_2.q(new CombinedFlow(this.categories, this.categoryQuery, categoryFilter), Q_2.g(this), Y_2.a(), emptyList);
        this.favoriteCategories = favorites.getMovieCategoryFavorites();
        this.categoryMovies = V_2.c(emptyList);
        this.searchResults = V_2.c(null);
        this.searchQuery = V_2.c("");
        this.loading = V_2.c(Boolean.FALSE);
        this.error = V_2.c(null);
        LiveCategoryFilter inputsBuilder = new LiveCategoryFilter(4, null, 0);
        B4.f_2[] inputFlows = new B4.f_2[]{this.categoryMovies, this.searchResults, this.gridCategory};
        CombinedState gridInputs = new CombinedState(inputFlows, inputsBuilder);
        CategoryMovieLoader loader = new CategoryMovieLoader(this, null);
        kotlinx.coroutines.flow.Flow[] movieFlows = new kotlinx.coroutines.flow.Flow[]{gridInputs, favorites.getMovieFavorites(), history.getWatchHistory(), this.sortOrder};
        this.movies = V_2.q(V_2.o(new CombinedState(movieFlows, loader), y4.H_2.a), Q_2.g(this), Y_2.a(), emptyList);
        y4.z_2.o(Q_2.g(this), null, null, new CategoriesLoadJob(this, null), 3);
        y4.z_2.o(Q_2.g(this), null, null, new MovieSearchJob(this, null), 3);
    }

    public final void selectCategory(String catId) {
        this.selectedCategory.i(catId);
        this.searchResults.i(null);
        y4.z_2.o(Q_2.g(this), null, null, new CategoryMoviesJob(catId, this, null), 3);
    }
}
