package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Adapter: ContextCompat.getSystemService under the name the code uses (getService). */
public final class ServiceLookup {
    private ServiceLookup() {
    }

    public static <T> T getService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
