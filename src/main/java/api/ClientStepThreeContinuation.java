package api;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ClientStepThreeContinuation extends i4.c_2 {
    public Object result;
    public int label;
    public final PanelApi panelApi;

    public ClientStepThreeContinuation(PanelApi panelApi, i4.c_2 continuation) {
        super(continuation);
        this.panelApi = panelApi;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchSeriesList with this object and null arguments; COROUTINE_SUSPENDED is
        // returned as is, other results are wrapped.
        Object syncEpg = this.panelApi.fetchSeriesList(null, null, this);
        return syncEpg == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? syncEpg : new c4.h_2(syncEpg);
    }
}
