package app.datastore.okio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.BufferedSource;

import app.datastore.okio.c_2;

/**
 * Holds the suspended state of c_2.a between resumptions.
 */
public final class LoadContinuation extends ContinuationImpl {
    public c_2 cachedFile;
    public BufferedSource file;
    public Object value;
    public int stateBits;
    public final c_2 storage;

    public LoadContinuation(c_2 this_storage, ContinuationImpl completion) {
        super(completion);
        this.storage = this_storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit flags a resumed call, so c_2.a can tell this frame from a fresh invocation.
        this.stateBits |= Integer.MIN_VALUE;
        return c_2.a(this.storage, this);
    }
}
