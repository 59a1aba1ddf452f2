package app.datastore.okio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.Path;

import app.datastore.okio.OkioStorageConnection;

/**
 * Holds the suspended state of storage.writeScope between resumptions.
 */
public final class ReadContinuation extends ContinuationImpl {
    public OkioStorageConnection cachedFile;
    public Object data;
    public Object input;
    public Path path;
    public int stateBits;
    public final OkioStorageConnection storage;
    public Object value;

    public ReadContinuation(OkioStorageConnection storage, ContinuationImpl completion) {
        super(completion);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit flags a resumed call. storage.writeScope is re-entered with a null first argument
        // and this frame.
        this.stateBits |= Integer.MIN_VALUE;
        return this.storage.writeScope(null, this);
    }
}
