package B4;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Adapter: a kotlinx.coroutines.flow.MutableStateFlow (made by {@code MutableStateFlow(value)}) under the
 * name the code uses; it is a MutableStateFlow itself, so Kotlin code reads and collects it as one.
 * Short members: {@code f()} = getValue, {@code i(v)} = setValue, {@code k(expect, v)} = StateFlowImpl's
 * internal updateState (a null expect is a plain setValue, otherwise compareAndSet).
 */
public class h0_2 implements MutableStateFlow<Object>, f_2 {
    private final MutableStateFlow<Object> state;

    public h0_2(Object value) {
        this.state = StateFlowKt.MutableStateFlow(value);
    }

    public final Object f() {
        return state.getValue();
    }

    public final void i(Object value) {
        state.setValue(value);
    }

    public final boolean k(Object expect, Object value) {
        if (expect == null) {
            state.setValue(value);
            return true;
        }
        return state.compareAndSet(expect, value);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return state.compareAndSet(expect, update);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return state.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return state.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return state.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        state.resetReplayCache();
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
