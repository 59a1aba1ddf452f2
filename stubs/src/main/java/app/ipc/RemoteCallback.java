package app.ipc;

import android.support.v4.os.IResultReceiver;

/** Adapter: android.support.v4.os.IResultReceiver under the name the code uses. */
public interface RemoteCallback extends IResultReceiver {
}
