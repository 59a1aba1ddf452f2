package app.movies;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Set;

public final class FavoriteIconUpdater extends i4.i_2 implements o4.p_2 {
    @Override
    public final Object g(Object obj, Object obj2) {
        Set set = (Set) obj;
        FavoriteIconUpdater updater = (FavoriteIconUpdater) n((kotlin.coroutines.Continuation) obj2, set);
        kotlin.Unit unit = c4.k.a;
        updater.p(unit);
        return unit;
    }

    @Override
    public final g4.d_2 n(kotlin.coroutines.Continuation continuation, Object obj) {
        FavoriteIconUpdater updater = new FavoriteIconUpdater(this.activity, continuation);
        updater.favoriteSet = obj;
        return updater;
    }

    public FavoriteIconUpdater(MovieDetailActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity =  activity;
    }

    public Object favoriteSet;

    public final MovieDetailActivity activity;

    @Override
    public final Object p(Object obj) {
        i2.a_2.N(obj);
        Set set         = (Set) this.favoriteSet;
        MovieDetailActivity detailActivity = this.activity;
        MaterialButton materialButton = (MaterialButton) detailActivity.findViewById(R.id.btnFavorite);
        String movieId = detailActivity.movieId;
        if (movieId == null) {
            p4.i_2.h("movieId");
            throw null;
        }
        set.contains(movieId);
        // the same icon is set whether or not the movie is a favourite
        materialButton.setIconResource(
                R.drawable.ic_favorite);
        return c4.k.a;
    }
}
