package api;

public final class VodInfoContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public VodInfoContinuation(XtreamClient xtreamApi2, i4.c_2 continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesInfo despite the class name; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in c4.h_2.
        Object seriesInfo = this.api.getSeriesInfo(null, null, null, this);
        return seriesInfo == h4.a_2.COROUTINE_SUSPENDED ? seriesInfo : new c4.h_2(seriesInfo);
    }
}
