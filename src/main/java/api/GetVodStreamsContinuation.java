package api;

public final class GetVodStreamsContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetVodStreamsContinuation(XtreamClient client, i4.c_2 continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getVodStreams; COROUTINE_SUSPENDED is returned
        // unchanged, any other result is wrapped in c4.h_2.
        Object vodStreams = this.api.getVodStreams(null, null, null, null, this);
        return vodStreams == h4.a_2.COROUTINE_SUSPENDED ? vodStreams : new c4.h_2(vodStreams);
    }
}
