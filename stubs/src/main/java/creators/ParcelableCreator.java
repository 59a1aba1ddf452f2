package creators;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

import app.ipc.ParcelableBinder;

/**
 * Adapter: merged Parcelable.Creator ({@code kind} 15 = android.support.v4.os.ResultReceiver's CREATOR, the
 * only kind the code makes): the read side keeps the sender's receiver binder, as ResultReceiver(Parcel) does.
 */
public final class ParcelableCreator implements Parcelable.Creator<ParcelableBinder> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableBinder createFromParcel(Parcel in) {
        ParcelableBinder receiver = new ParcelableBinder();
        receiver.callback = IResultReceiver.Stub.asInterface(in.readStrongBinder());
        return receiver;
    }

    @Override
    public ParcelableBinder[] newArray(int size) {
        return new ParcelableBinder[size];
    }
}
