/*
 * Single Function1 that routes movie-screen UI events to the fragment or its view model, with kind
 * choosing the event. 0 opens a movie's detail screen, 1 selects a category, 2 toggles a category
 * favorite, 3 applies search text, and any other value sets the sort order. Each branch casts the
 * argument, so its type must match the kind.
 */
package app.movies;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.content.Intent;

import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.ui.movies.MovieDetailActivity;

import app.userdata.UserSettingsRepository;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MovieScreenCallback implements Function1 {
    public final int kind;
    public final MoviesFragment host;

    public MovieScreenCallback(MoviesFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MovieEntity movieEntity = (MovieEntity) obj;
                Intrinsics.checkNotNullParameter(movieEntity, "movie");
                MoviesFragment moviesFragment = this.host;
                // requireContext throws if the fragment is not attached, so this must run while it
                // is.
                Context context = moviesFragment.requireContext();
                // Only the movie id is passed, under the extra key movie_id.
                moviesFragment.startActivity(new Intent(context, MovieDetailActivity.class).putExtra("movie_id", movieEntity.getId()));
                return Unit.INSTANCE;
            case 1:
                // Unlike the other branches there is no null check here, so a null id is passed
                // straight to selectCategory.
                this.host.getViewModel().selectCategory((String) obj);
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "id");
                MoviesFragment moviesFragment2 = this.host;
                UserSettingsRepository userSettingsRepository = moviesFragment2.getViewModel().favorites;
                // getClass only forces a NullPointerException if favorites is null.
                userSettingsRepository.getClass();
                // Toggles the id in the movie-category favorites, tagged movie_category.
                userSettingsRepository.toggleFavorite(userSettingsRepository.movieCategoryFlow, str, "movie_category");
                return Unit.INSTANCE;
            case 3:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "q");
                MoviesFragment moviesFragment3 = this.host;
                // The same text goes to both categoryQuery and searchQuery, so one typed query
                // updates both flows.
                MutableStateFlow searchFlow = moviesFragment3.getViewModel().categoryQuery;
                searchFlow.getClass();
                searchFlow.setValue(str2);
                MutableStateFlow queryFlow = moviesFragment3.getViewModel().searchQuery;
                queryFlow.getClass();
                queryFlow.setValue(str2);
                return Unit.INSTANCE;
            default:
                panel.SortOrder mode = (panel.SortOrder) obj;
                Intrinsics.checkNotNullParameter(mode, "mode");
                MoviesViewModel viewModel = this.host.getViewModel();
                // This depends on the header's panel.SortOrder declaration order: 0 DEFAULT, 1 AZ, 2 ZA, 3 RATING.
                // Reordering the constants changes the mapping, and any ordinal above 3 throws.
                int ordinal = mode.ordinal();
                SortOrder sortOrder;
                if (ordinal == 0) {
                    sortOrder = SortOrder.DEFAULT;
                } else if (ordinal == 1) {
                    sortOrder = SortOrder.AZ;
                } else if (ordinal == 2) {
                    sortOrder = SortOrder.ZA;
                } else if (ordinal == 3) {
                    sortOrder = SortOrder.RATING;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // A StateFlow ignores a value equal to its current one, so choosing the active
                // sort again emits nothing.
                MutableStateFlow sortFlow = viewModel.sortOrder;
                sortFlow.getClass();
                sortFlow.setValue(sortOrder);
                return Unit.INSTANCE;
        }
    }
}
