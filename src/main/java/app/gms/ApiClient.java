package app.gms;

import androidx.leanback.widget.j;

import java.util.Set;

/**
 * Contract for a Google Play services API client: connecting, the remote service and its scopes,
 * the features, state queries and the callbacks it reports through.
 */
public interface ApiClient {
    void getRemoteService(c2.d_2 accountAccessor, Set scopes);

    Set getScopesForConnectionlessNonSignIn();

    int getMinApkVersion();

    Z1.c_2[] getFeatures();

    String getTitle();

    boolean isAvailable();

    boolean isEmpty();

    boolean isPlaying();

    void release();

    void reset();

    void disconnect(String reason);

    void connect(j callbacks);

    void onUserSignOut(N4.e_2 callbacks);
}
