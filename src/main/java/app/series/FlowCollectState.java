package app.series;

import app.home.E_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame that re-enters the search (b) on the upstream handler with the stored result.
 */
public final class FlowCollectState extends ContinuationImpl {
    public E_2 savedHandler;
    public Object result;
    public int label;
    public final E_2 upstream;

    public FlowCollectState(E_2 handler, Continuation continuation) {
        super(continuation);
        this.upstream = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.upstream.b(null, this);
    }
}
