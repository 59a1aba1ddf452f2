package flow;

import kotlinx.coroutines.flow.StateFlow;

/** Adapter: a kotlinx.coroutines.flow.StateFlow under the name the code uses; the same wrapper as {@link B4.P_2}. */
public class ReadOnlyState extends B4.P_2 implements Source {
    public ReadOnlyState(StateFlow<Object> state) {
        super(state);
    }
}
