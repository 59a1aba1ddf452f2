package app.cast.session;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * Contract for a Google Play services API client: connecting, the remote service and its scopes,
 * the features, state queries and the callbacks it reports through.
 */
public interface ApiClient {
    void getRemoteService(IAccountAccessor accountAccessor, Set scopes);

    Set getScopesForConnectionlessNonSignIn();

    int getMinApkVersion();

    Feature[] getFeatures();

    String getTitle();

    boolean isAvailable();

    boolean isEmpty();

    boolean isPlaying();

    void release();

    void reset();

    void disconnect(String reason);

    void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

    void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks);
}
