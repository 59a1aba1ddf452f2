package app.callback;

import android.os.Handler;
import android.os.Message;

/**
 * Adapter: the Handler.Callback of Material's SnackbarManager ({@code kind} 0). The
 * manager's handleTimeout is package-private in Material and the kind-23 holder keeps no snackbar
 * records, so no message is handled here.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public HandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
