/*
 * A resumable state holder for PanelApi.fetchSeriesList: it keeps the PanelApi, the value it was
 * resumed with and a label, and invokeSuspend hands control back to fetchSeriesList with itself as
 * the continuation.
 */
package api;

import app.support.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FetchSeriesListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelApi panelApi;

    public FetchSeriesListContinuation(PanelApi panelApi, ContinuationImpl continuation) {
        super(continuation);
        this.panelApi = panelApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchSeriesList with this object and null arguments; COROUTINE_SUSPENDED is
        // returned as is, other results are wrapped.
        Object seriesList = this.panelApi.fetchSeriesList(null, null, this);
        return seriesList == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? seriesList : new Result(seriesList);
    }
}
