package api;

public final class AuthContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public AuthContinuation(XtreamClient xtreamApi2, i4.c_2 continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getLiveStreams, not an authentication call; COROUTINE_SUSPENDED passes through
        // and other results are wrapped in c4.h_2.
        Object liveStreams = this.api.getLiveStreams(null, null, null, null, this);
        return liveStreams == h4.a_2.COROUTINE_SUSPENDED ? liveStreams : new c4.h_2(liveStreams);
    }
}
