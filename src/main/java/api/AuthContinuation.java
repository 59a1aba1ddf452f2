package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AuthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamApi2 api;

    public AuthContinuation(XtreamApi2 xtreamApi2, ContinuationImpl continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getLiveStreams, not an authentication call; COROUTINE_SUSPENDED passes through
        // and other results are wrapped in c4.h_2.
        Object liveStreams = this.api.getLiveStreams(null, null, null, null, this);
        return liveStreams == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? liveStreams : new c4.h_2(liveStreams);
    }
}
