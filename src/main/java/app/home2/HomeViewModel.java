package app.home2;

import app.home.DispatcherDefaults;
import app.home.FlowCollectKt;
import kotlinx.coroutines.flow.Flow;
import app.home.MutableStateHolder;
import app.home.StateFlowHolder;

import app.data.generated.CombinedState;

import app.live.MovieRepository;
import app.live.SeriesRepository;
import app.userdata.UserSettingsRepository;
import app.userdata.WatchHistoryRepository;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import collections.EmptyList;
import collections.EmptyMap;
import coroutines.CoroutineBuilders;
import runtime.Checks;
import text.Numbers;

public final class HomeViewModel extends ViewModel {
    public final MovieRepository movieRepository;
    public final SeriesRepository seriesRepository;
    public final WatchHistoryRepository historyRepository;
    public final MutableStateHolder movieIds;
    public final MutableStateHolder seriesIds;
    public final MutableStateHolder movieCache;
    public final MutableStateHolder seriesCache;
    public final MutableStateHolder loading;
    public final StateFlowHolder uiState;

    /**
     * Each dependency is checked up front, so a missing one fails here with its parameter name.
     */
    public HomeViewModel(MovieRepository movieRepository, SeriesRepository seriesRepository, UserSettingsRepository favorites, WatchHistoryRepository history) {
        Checks.checkParameter("movieRepo", movieRepository);
        Checks.checkParameter("seriesRepo", seriesRepository);
        Checks.checkParameter("favorites", favorites);
        Checks.checkParameter("history", history);
        this.movieRepository = movieRepository;
        this.seriesRepository = seriesRepository;
        this.historyRepository = history;
        // Lists and caches start empty, and loading starts true.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.movieIds = FlowCollectKt.createState(emptyList);
        this.seriesIds = FlowCollectKt.createState(emptyList);
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        this.movieCache = FlowCollectKt.createState(emptyMap);
        this.seriesCache = FlowCollectKt.createState(emptyMap);
        this.loading = FlowCollectKt.createState(Boolean.TRUE);
        HomeContentCombiner combiner = new HomeContentCombiner(this, null);
        Flow[] sources = {this.movieIds, this.seriesIds, favorites.getMovieFavorites(), favorites.getSeriesFavorites(), history.getWatchHistory()};
        // Until the first combination finishes, uiState holds eight empty lists, so observers
        // never see null sections.
        this.uiState = FlowCollectKt.stateIn(new CombinedState(sources, combiner), Q_2.g(this), DispatcherDefaults.getDefault(),
                new HomeSections(emptyList, emptyList, emptyList, emptyList, emptyList, emptyList, emptyList, emptyList));
        // The loaders start only after every state holder and uiState exist.
        CoroutineBuilders.launch(Q_2.g(this), null, null, new DataLoader(this, null), 3);
        CoroutineBuilders.launch(Q_2.g(this), null, null, new MoviesAndSeriesLoader(this, null), 3);
    }

    /**
     * A null or unparsable rating counts as 0.0: "7.5" gives 7.5 and "N/A" gives 0.0. A null
     * viewModel throws at getClass.
     */
    public static final double parseRating(HomeViewModel viewModel, String str) {
        viewModel.getClass();
        if (str != null) {
            Double doubleOrNull = Numbers.toDoubleOrNull(str);
            if (doubleOrNull != null) {
                return doubleOrNull;
            }
        }
        return 0.0;
    }
}
