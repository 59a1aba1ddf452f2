/*
 * Keeps repository, items, result and label for a suspended LiveDaoTransactions.replaceCategories
 * call. invokeSuspend stores the result, ORs the sign bit into label (1 becomes Integer.MIN_VALUE
 * + 1) and calls replaceCategories again with nulls and itself.
 */
package app.data.generated;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class SaveItemsArrayContinuation extends ContinuationImpl {
    public LiveDaoImpl repository;
    public List items;
    public Object result;
    public int label;

    public SaveItemsArrayContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    /**
     * Generated suspend implementation helper.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LiveDaoTransactions.replaceCategories(null, null, this);
    }
}
