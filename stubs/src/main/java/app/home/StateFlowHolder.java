package app.home;

import kotlinx.coroutines.flow.StateFlow;

/** Adapter: a kotlinx.coroutines.flow.StateFlow under the name the code uses; the same wrapper as {@link B4.P_2}. */
public class StateFlowHolder extends B4.P_2 {
    public StateFlowHolder(StateFlow<Object> state) {
        super(state);
    }
}
