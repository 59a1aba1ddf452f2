package app.datastore.okio;

import app.datastore.okio.OkioReadScope;
import app.datastore.okio.OkioStorageConnection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of storage.readScope between resumptions.
 */
public final class WriteContinuation extends ContinuationImpl {
    public OkioStorageConnection cachedFile;
    public OkioReadScope file;
    public boolean initialized;
    public Object value;
    public int stateBits;
    public final OkioStorageConnection storage;

    public WriteContinuation(OkioStorageConnection storage, ContinuationImpl completion) {
        super(completion);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit flags a resumed call. storage.readScope is re-entered with a null first argument
        // and this frame.
        this.stateBits |= Integer.MIN_VALUE;
        return this.storage.readScope(null, this);
    }
}
