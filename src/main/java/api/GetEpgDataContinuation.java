/*
 * Resumption object for XtreamClient.getEpgData: it stores the client, the last resumed value and
 * a label, and invokeSuspend calls getEpgData again, passing itself in the continuation slot after
 * four nulls.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GetEpgDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetEpgDataContinuation(XtreamClient client, ContinuationImpl continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before the call, so the value is on this object when getEpgData runs again.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getEpgData with this object last; COROUTINE_SUSPENDED is returned unchanged,
        // other results are wrapped in Result.
        Object epgData = this.api.getEpgData(null, null, null, null, this);
        return epgData == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? epgData : new Result(epgData);
    }
}
