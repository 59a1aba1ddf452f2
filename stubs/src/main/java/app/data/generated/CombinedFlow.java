package app.data.generated;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;

/** Adapter: the flow {@code combine(first, second, transform)} returns, under the name the code uses. */
public class CombinedFlow extends CombinedState {
    public CombinedFlow(Flow<?> first, Flow<?> second, Function3<?, ?, ?, ?> transform) {
        super(new Flow[] {first, second}, transform);
    }
}
