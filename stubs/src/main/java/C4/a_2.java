package C4;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Adapter: stands for kotlinx.coroutines.flow.internal.AbortFlowException under the name the code uses. The real
 * class is final and internal (Kotlin code can't create it), so this is the same thing: a CancellationException that
 * carries the collector which stopped the flow, without a stack trace.
 */
public final class a_2 extends CancellationException {
    public final transient FlowCollector<?> owner;

    public a_2(FlowCollector<?> owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
