/*
 * Resumption object for XtreamClient.getSeriesList: it keeps the client, the last resumed value
 * and a label, and invokeSuspend calls getSeriesList again with four nulls and itself as the
 * continuation.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GetSeriesListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetSeriesListContinuation(XtreamClient client, ContinuationImpl continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit of label is set; its lower bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesList; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in Result.
        Object seriesList = this.api.getSeriesList(null, null, null, null, this);
        return seriesList == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? seriesList : new Result(seriesList);
    }
}
