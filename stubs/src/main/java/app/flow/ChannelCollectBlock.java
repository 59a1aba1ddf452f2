package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Adapter: the block of kotlinx.coroutines.flow.internal.ChannelFlow.collect under the name the code uses,
 * {@code suspend CoroutineScope.() -> Unit = collector.emitAll(flow.produceImpl(this))}. The trailing
 * completion argument of the constructor is not used.
 */
public final class ChannelCollectBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ChannelStream flow;
    private final FlowCollector<Object> collector;

    public ChannelCollectBlock(ChannelStream flow, FlowCollector<Object> collector, Continuation<?> completion) {
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return FlowKt.emitAll(collector, flow.produceImpl(scope), continuation);
    }
}
