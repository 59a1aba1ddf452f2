/*
 * Resumption object for XtreamClient.getVodInfo: it keeps the client, the last resumed value and a
 * label, and invokeSuspend calls getVodInfo again with four nulls and itself as the continuation.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GetVodInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetVodInfoContinuation(XtreamClient client, ContinuationImpl continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        // Re-enters getVodInfo; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in Result.
        Object vodInfo = this.api.getVodInfo(null, null, null, null, this);
        return vodInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? vodInfo : new Result(vodInfo);
    }
}
