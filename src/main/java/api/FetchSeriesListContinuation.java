package api;

public final class FetchSeriesListContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final PanelApi panelApi;

    public FetchSeriesListContinuation(PanelApi panelApi, i4.c_2 continuation) {
        super(continuation);
        this.panelApi = panelApi;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchSeriesList with this object and null arguments; COROUTINE_SUSPENDED is
        // returned as is, other results are wrapped.
        Object seriesList = this.panelApi.fetchSeriesList(null, null, this);
        return seriesList == h4.a_2.COROUTINE_SUSPENDED ? seriesList : new c4.h_2(seriesList);
    }
}
