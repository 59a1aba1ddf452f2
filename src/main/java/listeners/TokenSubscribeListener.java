package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of a push task; kind 16 reports FcmService's topic subscription in the log.
 */
public final class TokenSubscribeListener implements OnCompleteListener {
    public final int kind;

    public TokenSubscribeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.i("FcmService", "topic subscription done");
        } else {
            Log.w("FcmService", "topic subscription failed", task.getException());
        }
    }
}
