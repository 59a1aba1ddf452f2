package api;

public final class GetLiveStreamsContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetLiveStreamsContinuation(XtreamClient client, i4.c_2 continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getLiveStreams; COROUTINE_SUSPENDED passes through
        // and other results are wrapped in c4.h_2.
        Object liveStreams = this.api.getLiveStreams(null, null, null, null, this);
        return liveStreams == h4.a_2.COROUTINE_SUSPENDED ? liveStreams : new c4.h_2(liveStreams);
    }
}
