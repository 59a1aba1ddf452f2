package api;

public final class FetchMoviesListContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final PanelApi panelApi;

    public FetchMoviesListContinuation(PanelApi panelApi, i4.c_2 continuation) {
        super(continuation);
        this.panelApi = panelApi;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchMoviesList with this object as its last argument; COROUTINE_SUSPENDED
        // passes through, anything else is wrapped in c4.h_2.
        Object moviesList = this.panelApi.fetchMoviesList(null, null, this);
        return moviesList == h4.a_2.COROUTINE_SUSPENDED ? moviesList : new c4.h_2(moviesList);
    }
}
