package app.datastore.okio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.BufferedSink;
import okio.FileHandle;

import app.datastore.okio.k;

/**
 * Holds the suspended state of storage.b between resumptions.
 */
public final class DataStoreContinuation extends ContinuationImpl {
    public FileHandle cachedFile;
    public FileHandle file;
    public BufferedSink lock;
    public Object value;
    public int stateBits;
    public final k storage;

    public DataStoreContinuation(k this_storage, ContinuationImpl completion) {
        super(completion);
        this.storage = this_storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit flags a resumed call. storage.b is re-entered with a null first argument
        // and this frame.
        this.stateBits |= Integer.MIN_VALUE;
        return this.storage.b(null, this);
    }
}
