package api;

public final class LiveCategoriesContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public LiveCategoriesContinuation(XtreamClient xtreamApi2, i4.c_2 continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getVodInfo, not a live-category call; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in c4.h_2.
        Object vodInfo = this.api.getVodInfo(null, null, null, null, this);
        return vodInfo == h4.a_2.COROUTINE_SUSPENDED ? vodInfo : new c4.h_2(vodInfo);
    }
}
