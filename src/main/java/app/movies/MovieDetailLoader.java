/*
 * Continuation object used while MovieDetailActivity.loadMovie is suspended. When it is resumed,
 * invokeSuspend stores the result in pendingResult, sets the top bit of continuationState and
 * calls loadMovie again, passing itself.
 */
package app.movies;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.selvabex.saas.ui.movies.MovieDetailActivity;

public final class MovieDetailLoader extends ContinuationImpl {
    public Object pendingResult;
    public String detailId;
    public MovieDetailActivity detailActivity;
    public int continuationState;
    public final MovieDetailActivity activity;

    public MovieDetailLoader(MovieDetailActivity detailActivity, ContinuationImpl continuation) {
        super(continuation);
        activity =  detailActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        this.continuationState |= Integer.MIN_VALUE;
        return activity.loadMovie(
                null, this);
    }
}
