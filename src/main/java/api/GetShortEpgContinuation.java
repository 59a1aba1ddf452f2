package api;

public final class GetShortEpgContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetShortEpgContinuation(XtreamClient client, i4.c_2 continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getShortEpg; COROUTINE_SUSPENDED passes through and other
        // results are wrapped in c4.h_2.
        Object shortEpg = this.api.getShortEpg(null, null, null, null, this);
        return shortEpg == h4.a_2.COROUTINE_SUSPENDED ? shortEpg : new c4.h_2(shortEpg);
    }
}
