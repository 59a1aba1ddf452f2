package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VodInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamApi2 api;

    public VodInfoContinuation(XtreamApi2 xtreamApi2, ContinuationImpl continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesInfo despite the class name; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in c4.h_2.
        Object seriesInfo = this.api.getSeriesInfo(null, null, null, this);
        return seriesInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? seriesInfo : new c4.h_2(seriesInfo);
    }
}
