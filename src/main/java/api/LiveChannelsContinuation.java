package api;

public final class LiveChannelsContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public LiveChannelsContinuation(XtreamClient xtreamApi2, i4.c_2 continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Despite the class name, this re-enters getLiveCategories; COROUTINE_SUSPENDED is
        // returned unchanged and any other result is wrapped in c4.h_2.
        Object liveCategories = this.api.getLiveCategories(null, null, null, null, this);
        return liveCategories == h4.a_2.COROUTINE_SUSPENDED ? liveCategories : new c4.h_2(liveCategories);
    }
}
