package app.series;

import app.home.PanelEventHandler;
import kotlin.coroutines.Continuation;
import suspend.ContinuationFrame;

/**
 * Continuation frame that re-enters fetchResults on the upstream handler with the stored result.
 */
public final class FlowCollectState extends ContinuationFrame {
    public PanelEventHandler savedHandler;
    public Object result;
    public int label;
    public final PanelEventHandler upstream;

    public FlowCollectState(PanelEventHandler handler, Continuation continuation) {
        super(continuation);
        this.upstream = handler;
    }

    @Override
    public final Object runStep(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.upstream.fetchResults(this, null);
    }
}
