package app.series;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Set;

public final class FavoriteButtonUpdater extends i4.i_2 implements o4.p_2 {
    public Object favorites;
    public final SeriesEpisodesActivity activity;

    public FavoriteButtonUpdater(SeriesEpisodesActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final g4.d_2 n(kotlin.coroutines.Continuation completion, Object obj) {
        FavoriteButtonUpdater favoriteButtonUpdater = new FavoriteButtonUpdater(this.activity, completion);
        favoriteButtonUpdater.favorites = obj;
        return favoriteButtonUpdater;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Set set = (Set) obj;
        FavoriteButtonUpdater favoriteButtonUpdater = (FavoriteButtonUpdater) n((kotlin.coroutines.Continuation) obj2, set);
        kotlin.Unit unit = c4.k.a;
        favoriteButtonUpdater.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        i2.a_2.N(obj);
        Set set = (Set) this.favorites;
        SeriesEpisodesActivity activity = this.activity;
        MaterialButton materialButton = (MaterialButton) activity.findViewById(R.id.btnFavorites);
        String str = activity.seriesId;
        if (str != null) {
            set.contains(str);
            materialButton.setIconResource(R.drawable.ic_favorite);
            return c4.k.a;
        }
        p4.i_2.h("seriesId");
        throw null;
    }
}
