package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LiveChannelsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamApi2 api;

    public LiveChannelsContinuation(XtreamApi2 xtreamApi2, ContinuationImpl continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Despite the class name, this re-enters getLiveCategories; COROUTINE_SUSPENDED is
        // returned unchanged and any other result is wrapped in c4.h_2.
        Object liveCategories = this.api.getLiveCategories(null, null, null, null, this);
        return liveCategories == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? liveCategories : new c4.h_2(liveCategories);
    }
}
