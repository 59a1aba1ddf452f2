package app.gms;

import android.os.Looper;

public final class ApiSettings {

    /**
     * Shared instance built once when the class loads, created with the main looper.
     */
    public static final ApiSettings DEFAULT;
    public final q3.d_2 exceptionMapper;

    static {
        q3.d_2 exceptionMapper = new q3.d_2(11);
        Looper mainLooper = Looper.getMainLooper();
        DEFAULT = new ApiSettings(exceptionMapper, mainLooper);
    }

    /**
     * The looper argument is not kept; only the exception mapper is stored.
     */
    public ApiSettings(q3.d_2 exceptionMapper, Looper looper) {
        this.exceptionMapper = exceptionMapper;
    }
}
