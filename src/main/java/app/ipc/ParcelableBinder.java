/*
 * Sends itself through a parcel as a binder: the first write creates a ResultReceiverStub around
 * this object, and every later write reuses it.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

public class ParcelableBinder implements Parcelable {
    public static final Parcelable.Creator<ParcelableBinder> CREATOR = new creators.ParcelableCreator(15);
    public IResultReceiver callback;

    @Override
    public final int describeContents() {
        return 0;
    }

    public void onResult(int resultCode, Bundle data) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Locking makes concurrent writes share one stub instead of each creating its own.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new ResultReceiverStub(this);
            }
            parcel.writeStrongBinder(this.callback.asBinder());
        }
    }
}
