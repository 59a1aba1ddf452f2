/*
 * Holds the exception mapper a Play services API uses; DEFAULT is built once, when the class
 * loads, from a new ApiExceptionMapper and the main looper.
 */
package app.cast.session;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public final class ApiSettings {

    /**
     * A single shared instance, so every reader of DEFAULT gets the same mapper object.
     */
    public static final ApiSettings DEFAULT;
    public final ApiExceptionMapper exceptionMapper;

    static {
        ApiExceptionMapper exceptionMapper = new ApiExceptionMapper();
        Looper mainLooper = Looper.getMainLooper();
        DEFAULT = new ApiSettings(exceptionMapper, mainLooper);
    }

    /**
     * The looper argument is not kept; only the exception mapper is stored.
     */
    public ApiSettings(ApiExceptionMapper exceptionMapper, Looper looper) {
        this.exceptionMapper = exceptionMapper;
    }
}
