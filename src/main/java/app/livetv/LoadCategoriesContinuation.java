package app.livetv;

/** Continuation of {@link LiveTvViewModel#loadCategories}. */
public final class LoadCategoriesContinuation extends i4.c_2 {
    public Object spilled;
    public int label;
    public kotlinx.coroutines.flow.MutableStateFlow flow;
    public Object result;
    public final LiveTvViewModel host;

    @Override
    public final Object p(Object value) {
        this.result = value;
        // loadCategories is re-entered with this same object, so result and label are set before
        // the call.
        this.label |= 0x80000000;
        return host.loadCategories(this);
    }

    public LoadCategoriesContinuation(LiveTvViewModel viewModel, i4.c_2 completion) { super(completion);
        host = viewModel;
    }
}
