package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Holds result and label for a restorePurchases call that invokeSuspend re-enters.
 */
public final class RestorePurchasesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi panelApi;

    public RestorePurchasesContinuation(PanelApi panelApi, ContinuationImpl continuation) {
        super(continuation);
        this.panelApi = panelApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters restorePurchases with this object and nulls elsewhere; COROUTINE_SUSPENDED is
        // returned unchanged, any other result is wrapped in Result.
        Object restorePurchases = this.panelApi.restorePurchases(null, this);
        return restorePurchases == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? restorePurchases : new Result(restorePurchases);
    }
}
