/*
 * Resumption object for XtreamClient.getVodCategories: it keeps the client, the last resumed value
 * and a label, and invokeSuspend calls getVodCategories again with three nulls and itself as the
 * continuation.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GetVodCategoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetVodCategoriesContinuation(XtreamClient client, ContinuationImpl continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before the call, so the value is on this object when getVodCategories runs again.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getVodCategories; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in Result.
        Object vodCategories = this.api.getVodCategories(null, null, null, this);
        return vodCategories == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? vodCategories : new Result(vodCategories);
    }
}
