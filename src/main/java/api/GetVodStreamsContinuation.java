/*
 * Resumption object for XtreamClient.getVodStreams: it keeps the client, the last resumed value
 * and a label, and invokeSuspend calls getVodStreams again with four nulls and itself as the
 * continuation.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GetVodStreamsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetVodStreamsContinuation(XtreamClient client, ContinuationImpl continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getVodStreams; COROUTINE_SUSPENDED is returned
        // unchanged, any other result is wrapped in Result.
        Object vodStreams = this.api.getVodStreams(null, null, null, null, this);
        // The suspension marker goes back unwrapped, so the caller can tell a pause from a
        // finished value.
        return vodStreams == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? vodStreams : new Result(vodStreams);
    }
}
