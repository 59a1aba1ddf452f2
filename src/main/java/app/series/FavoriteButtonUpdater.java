/*
 * Coroutine block that runs once for each favorites set it is handed and refreshes the favorites
 * button on the series episodes screen. create stores the incoming set on a fresh instance, invoke
 * runs that instance's invokeSuspend at once and returns Unit, and invokeSuspend finds the button
 * by id and sets its icon. The activity's seriesId must be initialised first, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.series;

import com.selvabex.saas.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteButtonUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object favorites;
    public final SeriesEpisodesActivity activity;

    public FavoriteButtonUpdater(SeriesEpisodesActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        FavoriteButtonUpdater favoriteButtonUpdater = new FavoriteButtonUpdater(this.activity, completion);
        // The set is kept on the new instance, so each emission is handled by its own copy of this
        // block.
        favoriteButtonUpdater.favorites = obj;
        return favoriteButtonUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Set set = (Set) obj;
        FavoriteButtonUpdater favoriteButtonUpdater = (FavoriteButtonUpdater) create(set, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        favoriteButtonUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Set set = (Set) this.favorites;
        SeriesEpisodesActivity activity = this.activity;
        // Looked up on every call rather than cached.
        MaterialButton materialButton = (MaterialButton) activity.findViewById(R.id.btnFavorites);
        String str = activity.seriesId;
        if (str != null) {
            set.contains(str);
            materialButton.setIconResource(R.drawable.ic_favorite);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("seriesId");
        throw null;
    }
}
