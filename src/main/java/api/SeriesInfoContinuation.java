package api;

public final class SeriesInfoContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public SeriesInfoContinuation(XtreamClient xtreamApi2, i4.c_2 continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getShortEpg, not a series call; COROUTINE_SUSPENDED passes through and other
        // results are wrapped in c4.h_2.
        Object shortEpg = this.api.getShortEpg(null, null, null, null, this);
        return shortEpg == h4.a_2.COROUTINE_SUSPENDED ? shortEpg : new c4.h_2(shortEpg);
    }
}
