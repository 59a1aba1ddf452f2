package app.movies;

public final class RepositoryContinuation extends i4.c_2 {
    public final app.home.FlowActionCollector component;
    public int label;
    public Object result;
    public app.home.FlowActionCollector repository;

    /**
     * Holds the suspended state of component.search between resumptions.
     */
    public RepositoryContinuation(app.home.FlowActionCollector this_component, g4.d_2 completion) {
        super(completion);
        this.component = this_component;
    }

    @Override
    public final Object p(Object result2) {
        this.result = result2;
        // The sign bit flags a resumed call, and component.search is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.component.search(null, this);
    }
}
