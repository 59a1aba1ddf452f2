package app.data.generated;

public final class LoadContinuation extends i4.c_2 {
    public LiveDaoImpl repository;
    public Object result;
    public int label;

    public LoadContinuation(g4.d_2 completion) {
        super(completion);
    }

    /**
     * Generated suspend implementation helper.
     */
    @Override
    public final Object p(Object result) {
        this.result = result;
        // Only the sign bit of label is set; the lower 31 bits stay, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return R4.l_2.o((LiveDaoImpl) null, (g4.d_2) this);
    }
}
