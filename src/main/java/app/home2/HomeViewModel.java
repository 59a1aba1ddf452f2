/*
 * Holds the home screen state. Five flows are combined through HomeContentCombiner into uiState:
 * the movie and series lists, the two favorite id sets and watch history. The combiner also reads
 * the movie and series caches held here. Two loader coroutines start in the constructor. All of
 * this runs in viewModelScope and stops when the view model is cleared.
 */
package app.home2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

import flow.CombinedFlow;

import app.live.MovieRepository;
import app.live.SeriesRepository;
import app.userdata.UserSettingsRepository;
import app.userdata.WatchHistoryRepository;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import java.util.Map;
import coroutines.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeViewModel extends ViewModel {
    public final MovieRepository movieRepository;
    public final SeriesRepository seriesRepository;
    public final WatchHistoryRepository historyRepository;
    /**
     * Its value is read by the combiner as the list of MovieEntity; it starts empty, as does
     * seriesIds.
     */
    public final MutableStateFlow movieIds;
    public final MutableStateFlow seriesIds;
    /**
     * Id-to-entity map read directly by the combiner, not a combine source, so a change here alone
     * does not rebuild the sections; it starts empty.
     */
    public final MutableStateFlow movieCache;
    public final MutableStateFlow seriesCache;
    public final MutableStateFlow loading;
    public final StateFlow uiState;

    public HomeViewModel(MovieRepository movieRepository, SeriesRepository seriesRepository, UserSettingsRepository favorites, WatchHistoryRepository history) {
        Intrinsics.checkNotNullParameter(movieRepository, "movieRepo");
        Intrinsics.checkNotNullParameter(seriesRepository, "seriesRepo");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(history, "history");
        this.movieRepository = movieRepository;
        this.seriesRepository = seriesRepository;
        this.historyRepository = history;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.movieIds = StateFlowKt.MutableStateFlow(emptyList);
        this.seriesIds = StateFlowKt.MutableStateFlow(emptyList);
        Map emptyMap = MapsKt.emptyMap();
        this.movieCache = StateFlowKt.MutableStateFlow(emptyMap);
        this.seriesCache = StateFlowKt.MutableStateFlow(emptyMap);
        // Starts true.
        this.loading = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        HomeContentCombiner combiner = new HomeContentCombiner(this, null);
        // Source order must match the parameter order of HomeContentCombiner.invoke: movies,
        // series, favorite movie ids, favorite series ids, history.
        Flow[] sources = {this.movieIds, this.seriesIds, favorites.getMovieFavorites(), favorites.getSeriesFavorites(), history.getWatchHistory()};
        // Eagerly starts collecting at once and keeps going until viewModelScope ends; until the
        // first combined value, every section is an empty list.
        this.uiState = FlowKt.stateIn(new CombinedFlow(sources, combiner), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(),
                new HomeSections(emptyList, emptyList, emptyList, emptyList, emptyList, emptyList, emptyList, emptyList));
        // Both loaders run in viewModelScope and are cancelled with it.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new DataLoader(this, null), 3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new MoviesAndSeriesLoader(this, null), 3);
    }

    /**
     * Returns the rating as a double, or 0.0 when it is null or not a number: "7.5" gives 7.5,
     * "N/A" gives 0.0. The view model argument is only checked for null.
     */
    public static final double parseRating(HomeViewModel viewModel, String str) {
        viewModel.getClass();
        if (str != null) {
            Double doubleOrNull = StringsKt.toDoubleOrNull(str);
            if (doubleOrNull != null) {
                return doubleOrNull;
            }
        }
        return 0.0;
    }
}
