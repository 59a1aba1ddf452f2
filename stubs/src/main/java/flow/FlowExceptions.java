package flow;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * Adapter: kotlinx.coroutines.flow.internal.AbortFlowException is internal to Kotlin code, so Kotlin code can't
 * create it; {@code abortFlowException(owner)} makes one for the collector that stops the flow.
 */
public final class FlowExceptions {
    private FlowExceptions() {
    }

    public static CancellationException abortFlowException(FlowCollector<?> owner) {
        return new AbortFlowException(owner);
    }
}
