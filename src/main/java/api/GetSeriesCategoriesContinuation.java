package api;

public final class GetSeriesCategoriesContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetSeriesCategoriesContinuation(XtreamClient client, i4.c_2 continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesCategories; COROUTINE_SUSPENDED passes through and
        // any other result is wrapped in c4.h_2.
        Object seriesCategories = this.api.getSeriesCategories(null, null, null, this);
        return seriesCategories == h4.a_2.COROUTINE_SUSPENDED ? seriesCategories : new c4.h_2(seriesCategories);
    }
}
