package app.datastore.okio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.datastore.okio.c_2;
import app.datastore.okio.i_2;

/**
 * Holds the suspended state of storage.a between resumptions.
 */
public final class WriteContinuation extends ContinuationImpl {
    public i_2 cachedFile;
    public c_2 file;
    public boolean initialized;
    public Object value;
    public int stateBits;
    public final i_2 storage;

    public WriteContinuation(i_2 this_storage, ContinuationImpl completion) {
        super(completion);
        this.storage = this_storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit flags a resumed call. storage.a is re-entered with a null first argument
        // and this frame.
        this.stateBits |= Integer.MIN_VALUE;
        return this.storage.a(null, this);
    }
}
