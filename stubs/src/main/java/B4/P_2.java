package B4;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Adapter: a kotlinx.coroutines.flow.StateFlow (the one {@code stateIn} returns) under the name the code
 * uses; it is a StateFlow itself, so Kotlin code reads and collects it as one.
 */
public class P_2 implements StateFlow<Object>, f_2 {
    private final StateFlow<Object> state;

    public P_2(StateFlow<Object> state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public List<Object> getReplayCache() {
        return state.getReplayCache();
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        return state.collect(collector, continuation);
    }

    @Override
    public String toString() {
        return state.toString();
    }
}
