package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
    public final DataStoreFlowMapper this$0;
    public Object result;
    public int label;

    public SuspendResultContinuation(DataStoreFlowMapper dataStoreFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = dataStoreFlowMapper;
    }

    // Stores the result, marks the call as resumed and re-enters the suspending method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label lets emit tell this resumption apart from a fresh call
        // that reuses the object.
        this.label |= Integer.MIN_VALUE;
        return ((DataStoreFlowMapper) this.this$0).emit(null, this);
    }
}
