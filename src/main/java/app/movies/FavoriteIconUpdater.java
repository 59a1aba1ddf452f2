/*
 * Sets the favourite button's icon on a MovieDetailActivity when given a set of favourite ids.
 * invoke builds a fresh instance through create, which stores the set in favoriteSet. It then runs
 * invokeSuspend on that instance at once and returns Unit.
 */
package app.movies;

import com.selvabex.saas.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Set set = (Set) obj;
        FavoriteIconUpdater updater = (FavoriteIconUpdater) create(set, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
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
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Set set         = (Set) this.favoriteSet;
        MovieDetailActivity detailActivity = this.activity;
        // btnFavorite must exist in the activity's layout, because the result is used without a
        // null check.
        MaterialButton materialButton = (MaterialButton) detailActivity.findViewById(R.id.btnFavorite);
        String movieId = detailActivity.movieId;
        // movieId must be set before this runs; otherwise an UninitializedPropertyAccessException
        // is thrown before the button is changed.
        if (movieId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieId");
            throw null;
        }
        set.contains(movieId);
        // the same icon is set whether or not the movie is a favourite
        materialButton.setIconResource(
                R.drawable.ic_favorite);
        return Unit.INSTANCE;
    }
}
