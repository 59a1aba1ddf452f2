/*
 * Single-method callback handed a ConnectionResult from Google Play services.
 */
package app.cast.session;

import com.google.android.gms.common.ConnectionResult;

public interface ResultCallback {
    void onResult(ConnectionResult result);
}
