/*
 * Keeps the suspended state of DataStoreFlowMapper.emit between resumptions: the mapper to
 * re-enter, the last result and the state label.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowMapperEmitContinuation extends ContinuationImpl {
    public final DataStoreFlowMapper mapper;
    public Object result;
    public int label;

    public FlowMapperEmitContinuation(DataStoreFlowMapper dataStoreFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = dataStoreFlowMapper;
    }

    // Stores the result, marks the call as resumed and re-enters the suspending method.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flag is set with OR, so the rest of the label, which holds the resume point, stays
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
