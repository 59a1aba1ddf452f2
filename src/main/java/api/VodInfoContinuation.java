package api;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VodInfoContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final XtreamApi2 api;

    public VodInfoContinuation(XtreamApi2 xtreamApi2, i4.c_2 continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSeriesInfo despite the class name; COROUTINE_SUSPENDED passes through and
        // other results are wrapped in c4.h_2.
        Object seriesInfo = this.api.getSeriesInfo(null, null, null, this);
        return seriesInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? seriesInfo : new c4.h_2(seriesInfo);
    }
}
