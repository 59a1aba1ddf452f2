package app.movies;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MovieSearchContinuation extends ContinuationImpl {
    public final app.home.FlowActionCollector collector;
    public int label;
    public Object result;
    public app.home.FlowActionCollector savedCollector;

    /**
     * Holds the suspended state of collector.search between resumptions.
     */
    public MovieSearchContinuation(app.home.FlowActionCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumed call, and collector.search is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.search(null, this);
    }
}
