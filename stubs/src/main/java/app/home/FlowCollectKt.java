package app.home;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Adapter: kotlinx.coroutines.flow top-level functions under the name the code uses:
 * {@code createState(v)} = {@code MutableStateFlow(v)}, {@code stateIn} as in the library.
 */
public final class FlowCollectKt {
    private FlowCollectKt() {
    }

    public static MutableStateHolder createState(Object value) {
        return new MutableStateHolder(value);
    }

    public static StateFlowHolder stateIn(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new StateFlowHolder(FlowKt.stateIn(flow, scope, started, initialValue));
    }
}
