package api;

public final class GetLiveCategoriesContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetLiveCategoriesContinuation(XtreamClient client, i4.c_2 continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getLiveCategories; COROUTINE_SUSPENDED is
        // returned unchanged and any other result is wrapped in c4.h_2.
        Object liveCategories = this.api.getLiveCategories(null, null, null, null, this);
        return liveCategories == h4.a_2.COROUTINE_SUSPENDED ? liveCategories : new c4.h_2(liveCategories);
    }
}
