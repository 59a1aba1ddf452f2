package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EpgContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamApi2 api;

    public EpgContinuation(XtreamApi2 xtreamApi2, ContinuationImpl continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesCategories, not an EPG call; COROUTINE_SUSPENDED passes through and
        // any other result is wrapped in c4.h_2.
        Object seriesCategories = this.api.getSeriesCategories(null, null, null, this);
        return seriesCategories == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? seriesCategories : new c4.h_2(seriesCategories);
    }
}
