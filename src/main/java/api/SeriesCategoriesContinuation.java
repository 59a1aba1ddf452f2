package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SeriesCategoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamApi2 api;

    public SeriesCategoriesContinuation(XtreamApi2 xtreamApi2, ContinuationImpl continuation) {
        super(continuation);
        this.api = xtreamApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getVodStreams despite the class name; COROUTINE_SUSPENDED is returned
        // unchanged, any other result is wrapped in c4.h_2.
        Object vodStreams = this.api.getVodStreams(null, null, null, null, this);
        return vodStreams == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? vodStreams : new c4.h_2(vodStreams);
    }
}
