package app.datastore.okio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.BufferedSource;

import app.datastore.okio.OkioReadScope;

/**
 * Holds the suspended state of OkioReadScope.readData between resumptions.
 */
public final class LoadContinuation extends ContinuationImpl {
    public OkioReadScope cachedFile;
    public BufferedSource file;
    public Object value;
    public int stateBits;
    public final OkioReadScope storage;

    public LoadContinuation(OkioReadScope storage, ContinuationImpl completion) {
        super(completion);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit flags a resumed call, so readData can tell this frame from a fresh invocation.
        this.stateBits |= Integer.MIN_VALUE;
        return OkioReadScope.readData(this.storage, this);
    }
}
