package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LiveCategoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamApi2 api;

    public LiveCategoriesContinuation(XtreamApi2 xtreamApi2, ContinuationImpl continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getVodInfo, not a live-category call; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in c4.h_2.
        Object vodInfo = this.api.getVodInfo(null, null, null, null, this);
        return vodInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? vodInfo : new c4.h_2(vodInfo);
    }
}
