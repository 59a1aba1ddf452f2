package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * Adapter: kotlinx.coroutines.flow.internal.SafeCollector (final, and internal to Kotlin code) under the name
 * the code uses: {@code emit} goes through a real SafeCollector, {@code release()} is its releaseIntercepted().
 */
public final class CheckedCollector implements FlowCollector<Object> {
    private final SafeCollector<Object> collector;

    public CheckedCollector(FlowCollector<Object> collector, CoroutineContext collectContext) {
        this.collector = new SafeCollector<>(collector, collectContext);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return collector.emit(value, continuation);
    }

    public void release() {
        collector.releaseIntercepted();
    }
}
