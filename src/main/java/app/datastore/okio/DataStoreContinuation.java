package app.datastore.okio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.BufferedSink;
import okio.FileHandle;

import app.datastore.okio.OkioWriteScope;

/**
 * Holds the suspended state of storage.writeData between resumptions.
 */
public final class DataStoreContinuation extends ContinuationImpl {
    public FileHandle cachedFile;
    public FileHandle file;
    public BufferedSink lock;
    public Object value;
    public int stateBits;
    public final OkioWriteScope storage;

    public DataStoreContinuation(OkioWriteScope storage, ContinuationImpl completion) {
        super(completion);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit flags a resumed call. storage.writeData is re-entered with a null first argument
        // and this frame.
        this.stateBits |= Integer.MIN_VALUE;
        return this.storage.writeData(null, this);
    }
}
