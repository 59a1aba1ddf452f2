package flow;

/**
 * Adapter: a kotlinx.coroutines.flow.MutableStateFlow under the name the code uses; the same wrapper as
 * {@link B4.h0_2} (real members plus the short {@code k(expect, v)}).
 */
public class StateHolder extends B4.h0_2 implements Source {
    public StateHolder(Object value) {
        super(value);
    }
}
