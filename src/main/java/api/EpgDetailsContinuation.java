package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EpgDetailsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamApi2 api;

    public EpgDetailsContinuation(XtreamApi2 xtreamApi2, ContinuationImpl continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getEpgData with this object last; COROUTINE_SUSPENDED is returned unchanged,
        // other results are wrapped in c4.h_2.
        Object epgData = this.api.getEpgData(null, null, null, null, this);
        return epgData == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? epgData : new c4.h_2(epgData);
    }
}
