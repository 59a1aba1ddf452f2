package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FetchMoviesListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi panelApi;

    public FetchMoviesListContinuation(PanelApi panelApi, ContinuationImpl continuation) {
        super(continuation);
        this.panelApi = panelApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchMoviesList with this object as its last argument; COROUTINE_SUSPENDED
        // passes through, anything else is wrapped in Result.
        Object moviesList = this.panelApi.fetchMoviesList(null, null, this);
        return moviesList == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? moviesList : new Result(moviesList);
    }
}
