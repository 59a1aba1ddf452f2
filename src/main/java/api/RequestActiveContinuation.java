package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RequestActiveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi panelApi;

    public RequestActiveContinuation(PanelApi panelApi, ContinuationImpl continuation) {
        super(continuation);
        this.panelApi = panelApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters requestActive with this object as its last argument; COROUTINE_SUSPENDED
        // passes through, anything else is wrapped in Result.
        Object requestActive = this.panelApi.requestActive(null, null, this);
        return requestActive == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? requestActive : new Result(requestActive);
    }
}
