package api;

public final class EpgContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public EpgContinuation(XtreamClient xtreamApi2, i4.c_2 continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesCategories, not an EPG call; COROUTINE_SUSPENDED passes through and
        // any other result is wrapped in c4.h_2.
        Object seriesCategories = this.api.getSeriesCategories(null, null, null, this);
        return seriesCategories == h4.a_2.COROUTINE_SUSPENDED ? seriesCategories : new c4.h_2(seriesCategories);
    }
}
