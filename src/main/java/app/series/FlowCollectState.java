package app.series;

import app.home.FlowActionCollector;
import kotlin.coroutines.Continuation;
import suspend.ContinuationFrame;

/**
 * Continuation frame that re-enters the search on the upstream handler with the stored result.
 */
public final class FlowCollectState extends ContinuationFrame {
    public FlowActionCollector savedHandler;
    public Object result;
    public int label;
    public final FlowActionCollector upstream;

    public FlowCollectState(FlowActionCollector handler, Continuation continuation) {
        super(continuation);
        this.upstream = handler;
    }

    @Override
    public final Object runStep(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.upstream.search(null, this);
    }
}
