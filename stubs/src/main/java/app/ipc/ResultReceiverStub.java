package app.ipc;

import android.os.Bundle;
import android.support.v4.os.IResultReceiver;

/**
 * Adapter: android.support.v4.os.ResultReceiver's MyResultReceiver (an IResultReceiver.Stub, private
 * there): a result sent to the binder reaches the ParcelableBinder's onResult (it has no handler).
 */
public final class ResultReceiverStub extends IResultReceiver.Stub {
    private final ParcelableBinder owner;

    public ResultReceiverStub(ParcelableBinder owner) {
        this.owner = owner;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        owner.onResult(resultCode, resultData);
    }
}
