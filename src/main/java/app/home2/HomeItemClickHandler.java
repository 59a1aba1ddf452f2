/*
 * Turns a tapped item into an activity launch from the fragment, with kind fixing both the
 * expected item type and the screen opened. Kinds 0, 3 and every other value expect a MovieEntity
 * and open MovieDetailActivity with movie_id. Kind 1 expects a SeriesEntity and opens
 * SeriesEpisodesActivity with series_id and title. Kind 2 expects a ContinueTile and sends its id
 * as movie_id. HomeFragment's adapters use kinds 0, 1 and 2.
 */
package app.home2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Opens the detail screen for a tapped item; kind selects the item type. */
public final class HomeItemClickHandler implements Function1, MovieClickHandler {
    /**
     * An item whose type does not match this kind makes the cast in invoke throw
     * ClassCastException.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeItemClickHandler(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Every branch returns Unit.INSTANCE, because Function1 must return a value. A null item fails
     * the not-null check before any activity starts.
     */
    @Override public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MovieEntity m = (MovieEntity) obj;
                Intrinsics.checkNotNullParameter(m, "movie");
                Fragment f = this.fragment;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives.
                f.startActivity(new Intent(f.requireContext(), MovieDetailActivity.class).putExtra("movie_id", m.getId()));
                return Unit.INSTANCE;
            case 1:
                SeriesEntity s = (SeriesEntity) obj;
                Intrinsics.checkNotNullParameter(s, "series");
                Fragment f2 = this.fragment;
                Context context = f2.requireContext();
                f2.startActivity(new Intent(context, SeriesEpisodesActivity.class).putExtra("series_id", s.getId()).putExtra("title", s.getTitle()));
                return Unit.INSTANCE;
            case 2:
                ContinueTile t = (ContinueTile) obj;
                Intrinsics.checkNotNullParameter(t, "tile");
                Fragment f3 = this.fragment;
                // The tile's id is always sent as movie_id, so a continue tile opens the movie
                // detail screen whatever its origin.
                f3.startActivity(new Intent(f3.requireContext(), MovieDetailActivity.class).putExtra("movie_id", t.id));
                return Unit.INSTANCE;
            case 3:
                MovieEntity m2 = (MovieEntity) obj;
                Intrinsics.checkNotNullParameter(m2, "m");
                Fragment f4 = this.fragment;
                f4.startActivity(new Intent(f4.requireContext(), MovieDetailActivity.class).putExtra("movie_id", m2.getId()));
                return Unit.INSTANCE;
            default:
                MovieEntity m3 = (MovieEntity) obj;
                Intrinsics.checkNotNullParameter(m3, "m");
                Fragment f5 = this.fragment;
                f5.startActivity(new Intent(f5.requireContext(), MovieDetailActivity.class).putExtra("movie_id", m3.getId()));
                return Unit.INSTANCE;
        }
    }
}
