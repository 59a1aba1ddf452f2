package app.movies;

public final class MovieSearchContinuation extends i4.c_2 {
    public final app.home.FlowActionCollector collector;
    public int label;
    public Object result;
    public app.home.FlowActionCollector savedCollector;

    /**
     * Holds the suspended state of collector.search between resumptions.
     */
    public MovieSearchContinuation(app.home.FlowActionCollector collector, g4.d_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        // The sign bit flags a resumed call, and collector.search is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.search(null, this);
    }
}
