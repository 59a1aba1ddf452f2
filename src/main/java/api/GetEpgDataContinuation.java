package api;

public final class GetEpgDataContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetEpgDataContinuation(XtreamClient client, i4.c_2 continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getEpgData with this object last; COROUTINE_SUSPENDED is returned unchanged,
        // other results are wrapped in c4.h_2.
        Object epgData = this.api.getEpgData(null, null, null, null, this);
        return epgData == h4.a_2.COROUTINE_SUSPENDED ? epgData : new c4.h_2(epgData);
    }
}
