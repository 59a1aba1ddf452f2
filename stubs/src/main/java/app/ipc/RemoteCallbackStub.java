package app.ipc;

import android.os.Bundle;
import android.support.v4.os.IResultReceiver;

/**
 * Adapter: android.support.v4.os.ResultReceiver's MyResultReceiver (an IResultReceiver.Stub) under the name
 * the code uses: a result sent to the binder reaches the ParcelableBinder's onResult (it has no handler).
 */
public final class RemoteCallbackStub extends IResultReceiver.Stub implements RemoteCallback {
    private final ParcelableBinder owner;

    public RemoteCallbackStub(ParcelableBinder owner) {
        this.owner = owner;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        owner.onResult(resultCode, resultData);
    }
}
