/*
 * Resumption object for XtreamClient.getLiveCategories: it keeps the client, the value it was
 * resumed with and a label, and invokeSuspend calls getLiveCategories again with four nulls and
 * itself as the continuation.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GetLiveCategoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetLiveCategoriesContinuation(XtreamClient client, ContinuationImpl continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set; the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        // Re-enters getLiveCategories; COROUTINE_SUSPENDED is
        // returned unchanged and any other result is wrapped in Result.
        Object liveCategories = this.api.getLiveCategories(null, null, null, null, this);
        return liveCategories == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? liveCategories : new Result(liveCategories);
    }
}
