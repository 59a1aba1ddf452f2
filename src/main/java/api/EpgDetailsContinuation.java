package api;

public final class EpgDetailsContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public EpgDetailsContinuation(XtreamClient xtreamApi2, i4.c_2 continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getEpgData with this object last; COROUTINE_SUSPENDED is returned unchanged,
        // other results are wrapped in c4.h_2.
        Object epgData = this.api.getEpgData(null, null, null, null, this);
        return epgData == h4.a_2.COROUTINE_SUSPENDED ? epgData : new c4.h_2(epgData);
    }
}
