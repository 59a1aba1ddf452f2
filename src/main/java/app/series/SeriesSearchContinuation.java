package app.series;

import app.home.FlowActionCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame that re-enters the series search on the collector with the stored result.
 */
public final class SeriesSearchContinuation extends ContinuationImpl {
    public FlowActionCollector savedCollector;
    public Object result;
    public int label;
    public final FlowActionCollector collector;

    public SeriesSearchContinuation(FlowActionCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.collector.search(null, this);
    }
}
