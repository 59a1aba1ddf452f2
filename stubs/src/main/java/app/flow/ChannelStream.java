package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;

/**
 * Adapter: kotlinx.coroutines.flow.internal.ChannelFlow under the name the code uses. Kotlin code may not
 * name ChannelFlow without opting in to @InternalCoroutinesApi, and needs no type argument here, so this is a
 * plain subclass of it: a channel-backed flow is made by extending ChannelStream.
 */
public abstract class ChannelStream extends ChannelFlow<Object> {
    protected ChannelStream(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
    }
}
