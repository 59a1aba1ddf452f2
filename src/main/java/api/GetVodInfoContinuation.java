package api;

public final class GetVodInfoContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetVodInfoContinuation(XtreamClient client, i4.c_2 continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getVodInfo; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in c4.h_2.
        Object vodInfo = this.api.getVodInfo(null, null, null, null, this);
        return vodInfo == h4.a_2.COROUTINE_SUSPENDED ? vodInfo : new c4.h_2(vodInfo);
    }
}
