/*
 * Builds the movie list for the grid from four combined inputs, with one run per call to invoke. A
 * non-null search list in GridInputs is used as it is. Otherwise catId selects the favourites
 * list, the continue-watching list, the newly-added list or the category's own movies. The chosen
 * list is then ordered by SortOrder, and the rating order uses a comparator that holds the view
 * model.
 */
package app.movies;

import app.ordering.RatingComparator;
import app.sorting.TitleComparator;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.WatchHistoryEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CategoryMovieLoader extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * These input fields are written by invoke just before invokeSuspend runs, and invokeSuspend
     * only reads them.
     */
    public GridInputs source;
    public Set favoriteIds;
    public List history;
    public SortOrder sortOrder;
    public final MoviesViewModel viewModel;

    public CategoryMovieLoader(MoviesViewModel moviesViewModel, kotlin.coroutines.Continuation continuation) {
        super(5, continuation);
        this.viewModel = moviesViewModel;
    }

    /**
     * Each call copies its four arguments into a fresh instance and runs it at once, so calls never
     * share the input fields.
     */
    @Override
    public final Object invoke(Object source, Object favoriteIds, Object history, Object sortOrder, Object continuation) {
        CategoryMovieLoader loader = new CategoryMovieLoader(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        loader.source = (GridInputs) source;
        loader.favoriteIds = (Set) favoriteIds;
        loader.history = (List) history;
        loader.sortOrder = (SortOrder) sortOrder;
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GridInputs  src     = this.source;
        Set         favIds  = this.favoriteIds;
        Iterable    hist    = this.history;
        SortOrder   order   = this.sortOrder;
        MoviesViewModel model = this.viewModel;

        // Search results take priority over the selected category whenever they are not null, even
        // when the list is empty.
        List raw = src.search;
        if (raw == null) {
            String catId = src.catId;
            List catMovies = src.catMovies;
            if (Intrinsics.areEqual(catId, "__favorites__")) {
                ArrayList favorites = new ArrayList<>();
                for (Object item : catMovies) {
                    // Keeps the catMovies entries whose id is in favIds, in catMovies order.
                    if (favIds.contains(((MovieEntity) item).getId())) {
                        favorites.add(item);
                    }
                }
                raw = favorites;
            } else if (Intrinsics.areEqual(catId, "__continue__")) {
                // movies from the watch history, in history order
                ArrayList movieHistory = new ArrayList<>();
                // Only history entries whose origin is "movie" are kept; entries of other origins
                // are dropped.
                for (Object item : hist) {
                    if (Intrinsics.areEqual(((WatchHistoryEntity) item).getOrigin(), "movie")) {
                        movieHistory.add(item);
                    }
                }
                ArrayList historyIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(movieHistory, 10));
                for (Object item : movieHistory) {
                    historyIds.add(((WatchHistoryEntity) item).getEntityId());
                }
                // Indexes catMovies by id so each history entry is found without a scan, with a
                // capacity of at least 16. When catMovies repeats an id, the later movie wins.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(catMovies, 10));
                LinkedHashMap byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object item : catMovies) {
                    byId.put(((MovieEntity) item).getId(), item);
                }
                ArrayList ordered = new ArrayList<>();
                // Ids with no matching movie are skipped, and an id that appears twice in the
                // history yields the movie twice.
                for (Object id : historyIds) {
                    MovieEntity entity = (MovieEntity) byId.get(id);
                    if (entity != null) {
                        ordered.add(entity);
                    }
                }
                raw = ordered;
            } else if (Intrinsics.areEqual(catId, "__new__")) {
                // movies added within the last seven days
                ArrayList recent = new ArrayList<>();
                for (Object item : catMovies) {
                    String addedDate = ((MovieEntity) item).getAddedDate();
                    if (addedDate != null) {
                        // addedDate is read as seconds since the epoch, and a value that is not a
                        // whole number drops the movie. For example, a movie added three days ago
                        // is 259200000 ms old, which is under the limit, so it is kept.
                        Long seconds = StringsKt.toLongOrNull(addedDate);
                        if (seconds != null) {
                            long addedMillis = seconds.longValue() * 1000;
                            if (System.currentTimeMillis() - addedMillis < 604800000L) {
                                recent.add(item);
                            }
                        }
                    }
                }
                raw = recent;
            } else {
                raw = catMovies;
            }
        }
        List sorted;
        // The branches follow the order of the SortOrder constants. Ordinal 0 keeps the input
        // order, and ordinals 1 to 3 return a newly sorted copy. Any other ordinal throws, so a
        // new constant needs its own branch here.
        switch (order.ordinal()) {
            case 0:  sorted = raw; break;
            case 1:  sorted = CollectionsKt.sortedWith(raw, new TitleComparator(6)); break;
            case 2:  sorted = CollectionsKt.sortedWith(raw, new TitleComparator(7)); break;
            case 3:  sorted = CollectionsKt.sortedWith(raw, new RatingComparator(1, model)); break;
            default: throw new NoWhenBranchMatchedException();
        }
        return sorted;
    }
}
