/*
 * Resumption object for XtreamClient.getSeriesCategories: it keeps the client, the last resumed
 * value and a label; invokeSuspend calls getSeriesCategories again with three nulls, one for each
 * of that method's parameters, and itself as the continuation.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GetSeriesCategoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetSeriesCategoriesContinuation(XtreamClient client, ContinuationImpl continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesCategories; COROUTINE_SUSPENDED passes through and
        // any other result is wrapped in Result.
        Object seriesCategories = this.api.getSeriesCategories(null, null, null, this);
        return seriesCategories == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? seriesCategories : new Result(seriesCategories);
    }
}
