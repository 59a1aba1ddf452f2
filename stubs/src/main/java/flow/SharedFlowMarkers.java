package flow;

/**
 * Adapter: the NO_VALUE marker of kotlinx.coroutines.flow (internal to Kotlin code): "no initial value" for the
 * sharing job of shareIn/stateIn.
 */
public final class SharedFlowMarkers {
    private SharedFlowMarkers() {
    }

    public static final Object NO_VALUE = kotlinx.coroutines.flow.SharedFlowKt.NO_VALUE;
}
