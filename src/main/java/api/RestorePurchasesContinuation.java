package api;

/**
 * Holds result and label for a restorePurchases call that p re-enters.
 */
public final class RestorePurchasesContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final PanelApi panelApi;

    public RestorePurchasesContinuation(PanelApi panelApi, i4.c_2 continuation) {
        super(continuation);
        this.panelApi = panelApi;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters restorePurchases with this object and nulls elsewhere; COROUTINE_SUSPENDED is
        // returned unchanged, any other result is wrapped in c4.h_2.
        Object restorePurchases = this.panelApi.restorePurchases(null, this);
        return restorePurchases == h4.a_2.COROUTINE_SUSPENDED ? restorePurchases : new c4.h_2(restorePurchases);
    }
}
