/*
 * Builds the home screen's sections from the latest movies, series, favorite ids and watch history
 * delivered by the combine in HomeViewModel. Each emission goes through invoke, which copies the
 * five values into a fresh instance and runs invokeSuspend directly, producing a HomeSections. The
 * view model's movie and series caches fill gaps, so history and favorites can name titles missing
 * from the current lists. Continue watching and both favorite rows are capped at 20 entries.
 */
package app.home2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function6;
import kotlin.coroutines.jvm.internal.SuspendFunction;

import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import com.selvabex.saas.data.db.entities.WatchHistoryEntity;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeContentCombiner extends SuspendLambda implements SuspendFunction, Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * Set per emission by invoke before invokeSuspend reads them; the instance created in
     * HomeViewModel leaves them null.
     */
    public List movies;
    public List series;
    public Set favoriteMovieIds;
    public Set favoriteSeriesIds;
    public List history;
    public final HomeViewModel viewModel;

    public HomeContentCombiner(HomeViewModel viewModel, Continuation continuation) {
        super(6, continuation);
        this.viewModel = viewModel;
    }

    /**
     * The combine hands over its five latest values here: a fresh instance holds them in its fields
     * and builds the sections.
     */
    @Override
    public final Object invoke(Object movies, Object series, Object favoriteMovieIds, Object favoriteSeriesIds, Object history, Object continuation) {
        HomeContentCombiner combiner = new HomeContentCombiner(this.viewModel, (Continuation) continuation);
        combiner.movies = (List) movies;
        combiner.series = (List) series;
        combiner.favoriteMovieIds = (Set) favoriteMovieIds;
        combiner.favoriteSeriesIds = (Set) favoriteSeriesIds;
        combiner.history = (List) history;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List movies = this.movies;
        List series = this.series;
        Set favoriteMovieIds = this.favoriteMovieIds;
        Set favoriteSeriesIds = this.favoriteSeriesIds;
        Iterable history = this.history;

        // Capacity is the list size plus 64, leaving room for cached entries added below; a later
        // list entry with the same id replaces an earlier one.
        HashMap movieMap = new HashMap<>(movies.size() + 64);
        for (MovieEntity entity : (List<MovieEntity>) movies) {
            movieMap.put(entity.getId(), entity);
        }

        HomeViewModel viewModel = this.viewModel;
        // Cached entries fill in movies that are not part of the current list
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) viewModel.movieCache.getValue()).entrySet()) {
            // putIfAbsent lets the current list win: if the list and cache both hold id "5" and
            // only the cache holds "9", the map keeps the list's "5" and adds the cached "9".
            movieMap.putIfAbsent((String) entry.getKey(), (MovieEntity) entry.getValue());
        }

        HashMap seriesMap = new HashMap<>(series.size() + 64);
        for (SeriesEntity entity : (List<SeriesEntity>) series) {
            seriesMap.put(entity.getId(), entity);
        }

        for (Map.Entry entry : (Set<Map.Entry>) ((Map) viewModel.seriesCache.getValue()).entrySet()) {
            seriesMap.putIfAbsent((String) entry.getKey(), (SeriesEntity) entry.getValue());
        }

        ArrayList tiles = new ArrayList<>();
        // History is walked in its given order, and only entries with origin "movie" whose id is
        // found in the map become tiles; other origins, including "series_episode", and unmatched
        // ids add nothing.
        for (WatchHistoryEntity entity : (Iterable<WatchHistoryEntity>) history) {
            String origin = entity.getOrigin();
            boolean isMovie = Intrinsics.areEqual(origin, "movie");
            ContinueTile tile = null;
            if (isMovie) {
                MovieEntity movie = (MovieEntity) movieMap.get(entity.getEntityId());
                if (movie != null) {
                    String title = movie.getDisplayName();
                    // A null display name becomes an empty title; position and duration come from
                    // the history entry, not the movie.
                    tile = new ContinueTile(movie.getId(), entity.getOrigin(), title == null ? "" : title,
                            movie.getStreamIcon(), entity.getPositionMs(), entity.getDurationMs());
                }
            } else {
                Intrinsics.areEqual(origin, "series_episode");
            }
            if (tile != null) {
                tiles.add(tile);
            }
        }
        // The cap counts only tiles that were built, so a history of 30 entries with 5 unmatched
        // still yields 20 tiles.
        List continueWatching = CollectionsKt.take(tiles, 20);

        // Favorites are picked from map values, which include cached titles; HashMap order is
        // unspecified, so which 20 are kept does not follow the order of the favorite ids.
        Iterable collection = movieMap.values();
        Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
        ArrayList filteredList = new ArrayList<>();
        for (Object obj : collection) {
            if (favoriteMovieIds.contains(((MovieEntity) obj).getId())) {
                filteredList.add(obj);
            }
        }
        List favMovies = CollectionsKt.take(filteredList, 20);

        Iterable seriesCollection = seriesMap.values();
        Intrinsics.checkNotNullExpressionValue(seriesCollection, "<get-values>(...)");
        ArrayList seriesList = new ArrayList<>();
        for (Object item : seriesCollection) {
            if (favoriteSeriesIds.contains(((SeriesEntity) item).getId())) {
                seriesList.add(item);
            }
        }
        List favSeries = CollectionsKt.take(seriesList, 20);

        // Only the current lists are sorted, not cached entries; sortedWith returns new lists and
        // leaves movies and series unchanged.
        List topRatedMovies = CollectionsKt.sortedWith(movies, new RatingComparator(viewModel, 0));
        List topRatedSeries = CollectionsKt.sortedWith(series, new RatingComparator(viewModel, 1));

        // The unsorted movies and series lists are each passed twice beside the sorted ones;
        // argument order must match the HomeSections constructor.
        return new HomeSections(continueWatching, favMovies, favSeries, movies, topRatedMovies, movies, topRatedSeries, series);
    }
}
