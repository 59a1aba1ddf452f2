package app.datastore.okio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.Path;

import app.datastore.okio.i_2;

/**
 * Holds the suspended state of storage.b between resumptions.
 */
public final class ReadContinuation extends ContinuationImpl {
    public i_2 cachedFile;
    public Object data;
    public Object input;
    public Path path;
    public int stateBits;
    public final i_2 storage;
    public Object value;

    public ReadContinuation(i_2 this_storage, ContinuationImpl completion) {
        super(completion);
        this.storage = this_storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit flags a resumed call. storage.b is re-entered with a null first argument
        // and this frame.
        this.stateBits |= Integer.MIN_VALUE;
        return this.storage.b(null, this);
    }
}
