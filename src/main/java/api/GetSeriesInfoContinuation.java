package api;

public final class GetSeriesInfoContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetSeriesInfoContinuation(XtreamClient client, i4.c_2 continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesInfo; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in c4.h_2.
        Object seriesInfo = this.api.getSeriesInfo(null, null, null, this);
        return seriesInfo == h4.a_2.COROUTINE_SUSPENDED ? seriesInfo : new c4.h_2(seriesInfo);
    }
}
