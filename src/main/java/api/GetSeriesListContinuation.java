package api;

public final class GetSeriesListContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetSeriesListContinuation(XtreamClient client, i4.c_2 continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesList; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in c4.h_2.
        Object seriesList = this.api.getSeriesList(null, null, null, null, this);
        return seriesList == h4.a_2.COROUTINE_SUSPENDED ? seriesList : new c4.h_2(seriesList);
    }
}
