package app.cast.session;

import android.os.Looper;

public final class MainThreadExecutor {

    /**
     * Shared instance built once when the class loads, created with the main looper.
     */
    public static final MainThreadExecutor DEFAULT;
    public final q3.d_2 executor;

    static {
        q3.d_2 defaultExecutor = new q3.d_2(11);
        Looper mainLooper = Looper.getMainLooper();
        DEFAULT = new MainThreadExecutor(defaultExecutor, mainLooper);
    }

    /**
     * The looper argument is not kept; only the executor is stored.
     */
    public MainThreadExecutor(q3.d_2 executor, Looper looper) {
        this.executor = executor;
    }
}
