package i4;

import kotlin.coroutines.Continuation;

/**
 * Adapter: kotlin.coroutines.jvm.internal.ContinuationImpl under the name the code uses. The compiled state
 * machines override p(Object), which is invokeSuspend.
 */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return p(result);
    }

    /** invokeSuspend. */
    public abstract Object p(Object result);
}
