package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SeriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamApi2 api;

    public SeriesContinuation(XtreamApi2 xtreamApi2, ContinuationImpl continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getVodCategories, not a series call; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in c4.h_2.
        Object vodCategories = this.api.getVodCategories(null, null, null, this);
        return vodCategories == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? vodCategories : new c4.h_2(vodCategories);
    }
}
