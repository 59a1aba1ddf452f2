/*
 * State object for a suspended loadCategories call: label records where to resume, spilled and
 * flow keep locals across the suspension, and result receives the value delivered on resume.
 */
package app.livetv;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@link LiveTvViewModel#loadCategories}. */
public final class LoadCategoriesContinuation extends ContinuationImpl {
    public Object spilled;
    public int label;
    public kotlinx.coroutines.flow.MutableStateFlow flow;
    public Object result;
    public final LiveTvViewModel host;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the top bit of label marks this as a resumption, so loadCategories reuses this
        // object instead of starting over.
        this.label |= 0x80000000;
        return host.loadCategories(this);
    }

    public LoadCategoriesContinuation(LiveTvViewModel viewModel, ContinuationImpl completion) { super(completion);
        host = viewModel;
    }
}
