/*
 * Keeps replaceCategories' DAO, items, last result and resume label across suspensions.
 * invokeSuspend stores the result, sets label's sign bit to flag a resume and re-enters
 * replaceCategories with this state.
 */
package app.data.generated;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class RepoInsertAllState extends ContinuationImpl {
    public MovieDao owner;
    public List items;
    public Object result;
    public int label;
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return MovieDaoTransactions.replaceCategories(null, null, this);
 }
    public RepoInsertAllState(kotlin.coroutines.Continuation continuation) { super(continuation); }
}
