/*
 * Keeps clearAll's DAO, last result and resume label across suspensions. invokeSuspend stores the
 * result, flags a resume in label's sign bit and re-enters clearAll with this state.
 */
package app.data.generated;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoSuspendState extends ContinuationImpl {
    public MovieDao owner;
    public Object result;
    public int label;
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return MovieDaoTransactions.clearAll(null, this);
 }
    public RepoSuspendState(kotlin.coroutines.Continuation continuation) { super(continuation); }
}
