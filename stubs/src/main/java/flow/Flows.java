package flow;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Adapter: kotlinx.coroutines.flow top-level functions under the name the code uses:
 * {@code mutable(v)} = {@code MutableStateFlow(v)}, {@code stateIn} and {@code flowOn} as in the library.
 */
public final class Flows {
    private Flows() {
    }

    public static StateHolder mutable(Object value) {
        return new StateHolder(value);
    }

    public static ReadOnlyState stateIn(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new ReadOnlyState(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    public static Flow<Object> flowOn(Flow<?> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }
}
