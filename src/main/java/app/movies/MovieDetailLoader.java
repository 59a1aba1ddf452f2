package app.movies;

import com.selvabex.saas.ui.movies.MovieDetailActivity;

public final class MovieDetailLoader extends i4.c_2 {
    public Object pendingResult;
    public String detailId;
    public MovieDetailActivity detailActivity;
    public int continuationState;
    public final MovieDetailActivity activity;

    public MovieDetailLoader(MovieDetailActivity detailActivity, i4.c_2 continuation) {
        super(continuation);
        activity =  detailActivity;
    }

    @Override
    public final Object p(Object obj) {
        this.pendingResult = obj;
        this.continuationState |= Integer.MIN_VALUE;
        return activity.loadMovie(
                null, this);
    }
}
