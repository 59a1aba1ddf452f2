/*
 * Resumption object for XtreamClient.getSeriesInfo: it keeps the client, the last resumed value
 * and a label, and invokeSuspend calls getSeriesInfo again with three nulls and itself as the
 * continuation.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GetSeriesInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetSeriesInfoContinuation(XtreamClient client, ContinuationImpl continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before the call, so the value is on this object when getSeriesInfo runs again.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesInfo; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in Result.
        Object seriesInfo = this.api.getSeriesInfo(null, null, null, this);
        return seriesInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? seriesInfo : new Result(seriesInfo);
    }
}
