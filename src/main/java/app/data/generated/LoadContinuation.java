/*
 * Keeps repository, result and label for a suspended LiveDaoTransactions.clearAll call.
 * invokeSuspend stores the result, ORs the sign bit into label and calls clearAll again with a
 * null first argument and itself.
 */
package app.data.generated;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public LiveDaoImpl repository;
    public Object result;
    public int label;

    public LoadContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    /**
     * Generated suspend implementation helper.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LiveDaoTransactions.clearAll(null, this);
    }
}
