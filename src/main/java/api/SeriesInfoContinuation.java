package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SeriesInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamApi2 api;

    public SeriesInfoContinuation(XtreamApi2 xtreamApi2, ContinuationImpl continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getShortEpg, not a series call; COROUTINE_SUSPENDED passes through and other
        // results are wrapped in c4.h_2.
        Object shortEpg = this.api.getShortEpg(null, null, null, null, this);
        return shortEpg == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? shortEpg : new c4.h_2(shortEpg);
    }
}
