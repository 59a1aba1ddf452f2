package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ClientStepThreeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi panelApi;

    public ClientStepThreeContinuation(PanelApi panelApi, ContinuationImpl continuation) {
        super(continuation);
        this.panelApi = panelApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchSeriesList with this object and null arguments; COROUTINE_SUSPENDED is
        // returned as is, other results are wrapped.
        Object syncEpg = this.panelApi.fetchSeriesList(null, null, this);
        return syncEpg == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? syncEpg : new c4.h_2(syncEpg);
    }
}
