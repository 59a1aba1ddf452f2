package app.settings;

public final class FlowMapperEmitContinuation extends i4.c_2 {
    public final DataStoreFlowMapper mapper;
    public Object result;
    public int label;

    public FlowMapperEmitContinuation(DataStoreFlowMapper dataStoreFlowMapper, g4.d_2 continuation) {
        super(continuation);
        this.mapper = dataStoreFlowMapper;
    }

    // Stores the result, marks the call as resumed and re-enters the suspending method.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // Setting the sign bit on label lets emit tell this resumption apart from a fresh call
        // that reuses the object.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
