package app.movies;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public final app.home.E_2 component;
    public int label;
    public Object result;
    public app.home.E_2 repository;

    /**
     * Holds the suspended state of component.b between resumptions.
     */
    public RepositoryContinuation(app.home.E_2 this_component, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.component = this_component;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit flags a resumed call, and component.b is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.component.b(null, this);
    }
}
