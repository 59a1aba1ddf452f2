/*
 * Resumption object for XtreamClient.getLiveStreams: it keeps the client, the last resumed value
 * and a label, and invokeSuspend calls getLiveStreams again with itself as the continuation.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GetLiveStreamsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamClient api;

    public GetLiveStreamsContinuation(XtreamClient client, ContinuationImpl continuation) {
        super(continuation);
        this.api = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getLiveStreams; COROUTINE_SUSPENDED passes through
        // and other results are wrapped in Result.
        Object liveStreams = this.api.getLiveStreams(null, null, null, null, this);
        // The suspension marker goes back unwrapped so the caller can tell a pause from a finished
        // value.
        return liveStreams == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? liveStreams : new Result(liveStreams);
    }
}
