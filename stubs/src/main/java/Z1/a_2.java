package Z1;

import com.google.android.gms.common.ConnectionResult;

/**
 * Adapter: play-services-base's ConnectionResult (a final class) under the name the code uses; only a
 * parameter type there, so it just carries the real result.
 */
public final class a_2 {
    public final ConnectionResult result;

    public a_2(ConnectionResult result) {
        this.result = result;
    }
}
