package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ClientStepTwoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi panelApi;

    public ClientStepTwoContinuation(PanelApi panelApi, ContinuationImpl continuation) {
        super(continuation);
        this.panelApi = panelApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchMoviesList with this object as its last argument; COROUTINE_SUSPENDED
        // passes through, anything else is wrapped in c4.h_2.
        Object activatePackage = this.panelApi.fetchMoviesList(null, null, this);
        return activatePackage == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? activatePackage : new c4.h_2(activatePackage);
    }
}
