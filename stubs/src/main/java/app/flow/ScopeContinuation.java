package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Adapter: kotlinx.coroutines.internal.ScopeCoroutine (internal to Kotlin code) under the name the code uses;
 * the code passes (continuation, context), the library takes (context, continuation).
 */
public class ScopeContinuation extends ScopeCoroutine<Object> {
    public ScopeContinuation(Continuation<Object> uCont, CoroutineContext context) {
        super(context, uCont);
    }
}
