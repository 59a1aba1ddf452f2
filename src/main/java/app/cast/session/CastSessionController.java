package app.cast.session;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.Set;

/**
 * Contract for a cast session covering binding, selected ids, tracks, state queries and the
 * listeners it reports through.
 */
public interface CastSessionController {
    void bindSession(c2.d_2 callbacks, Set set);

    Set getSelectedIds();

    int getState();

    Z1.c_2[] getTracks();

    String getTitle();

    boolean isAvailable();

    boolean isEmpty();

    boolean isPlaying();

    void release();

    void reset();

    void selectItem(String str);

    void setSearchCallback(BaseGmsClient.ConnectionProgressReportCallbacks callback);

    void setUpdateListener(N4.e_2 listener);
}
