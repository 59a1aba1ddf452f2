package i4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Adapter: kotlin.coroutines.jvm.internal.SuspendLambda under the name the code uses. p(Object) is invokeSuspend,
 * n(completion, value) is create(value, completion) with the arguments swapped; invoke is the o4 interface the
 * lambda implements.
 */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return p(result);
    }

    /** invokeSuspend. */
    public abstract Object p(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return n(completion, value);
    }

    /** create(value, completion); lambdas that don't override it can't be created this way, as in Kotlin. */
    public Continuation n(Continuation completion, Object value) {
        return super.create(value, completion);
    }
}
