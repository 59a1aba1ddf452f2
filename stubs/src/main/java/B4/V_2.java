package B4;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Adapter: kotlinx.coroutines.flow top-level functions under the name the code uses:
 * {@code c(v)} = {@code MutableStateFlow(v)}, {@code q(flow, scope, started, initial)} = {@code stateIn},
 * {@code o(flow, context)} = {@code flowOn}.
 */
public final class V_2 {
    private V_2() {
    }

    /** NO_VALUE: the "no initial value" marker of shareIn/stateIn's sharing job. */
    public static final Object a = kotlinx.coroutines.flow.SharedFlowKt.NO_VALUE;

    public static h0_2 c(Object value) {
        return new h0_2(value);
    }

    public static P_2 q(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new P_2(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    public static Flow<Object> o(Flow<?> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }
}
