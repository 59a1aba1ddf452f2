/*
 * Resumption object for XtreamClient.getShortEpg: it keeps the client, the last resumed value and
 * a label, and invokeSuspend calls getShortEpg again with four nulls and itself as the
 * continuation.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GetShortEpgContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetShortEpgContinuation(XtreamClient client, ContinuationImpl continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getShortEpg; COROUTINE_SUSPENDED passes through and other
        // results are wrapped in Result.
        Object shortEpg = this.api.getShortEpg(null, null, null, null, this);
        // The suspension marker goes back unwrapped, so a pause is never mistaken for a result.
        return shortEpg == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? shortEpg : new Result(shortEpg);
    }
}
