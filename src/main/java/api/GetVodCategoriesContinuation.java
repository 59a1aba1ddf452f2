package api;

public final class GetVodCategoriesContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetVodCategoriesContinuation(XtreamClient client, i4.c_2 continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getVodCategories; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in c4.h_2.
        Object vodCategories = this.api.getVodCategories(null, null, null, this);
        return vodCategories == h4.a_2.COROUTINE_SUSPENDED ? vodCategories : new c4.h_2(vodCategories);
    }
}
