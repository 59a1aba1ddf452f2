/*
 * Picks a BufferProfile from the device type and the current network and publishes it in a
 * MutableStateFlow. A lazy TV check decides first: a device judged to be a TV always gets
 * TV_STABLE; otherwise the active network's transport is mapped through NetworkType to a profile.
 * The constructor registers a default-network callback with the system and sets the first profile.
 * refreshProfile recomputes the profile and writes the flow only when it changes.
 */
package app.buffer;

import androidx.core.content.ContextCompat;
import network.NetworkListener;
import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkBufferController {
    public final Context context;
    /**
     * Kotlin lazy: runs TvDeviceCheck kind 0 on the first getValue and reuses that result, so the
     * TV decision is made once per controller.
     */
    public final Lazy tvCheck;
    /**
     * Holds the current profile; only the constructor and refreshProfile write it.
     */
    public final MutableStateFlow bufferProfile;

    public NetworkBufferController(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        this.context = context;
        // Kind 0 makes TvDeviceCheck read this controller's context, which is already assigned
        // above.
        TvDeviceCheck tvDeviceCheck = new TvDeviceCheck(0, this);
        this.tvCheck = LazyKt.lazy(tvDeviceCheck);
        this.bufferProfile = StateFlowKt.MutableStateFlow(BufferProfile.FAST);
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextCompat.getSystemService(context, ConnectivityManager.class);
        if (connectivityManager != null) {
            // Registration happens only when the ConnectivityManager service exists; every field
            // is set before this controller is handed to the callback.
            connectivityManager.registerDefaultNetworkCallback(new NetworkListener(1, this));
        }
        // Replaces the FAST placeholder right away, which also runs the lazy TV check during
        // construction.
        this.bufferProfile.setValue(selectProfile());
    }

    /**
     * Static and takes the controller as an argument; repeated calls change nothing while the
     * selection stays the same.
     */
    public static final void refreshProfile(NetworkBufferController networkBufferController) {
        BufferProfile selectProfile = networkBufferController.selectProfile();
        MutableStateFlow profileFlow = networkBufferController.bufferProfile;
        BufferProfile bufferProfile = (BufferProfile) profileFlow.getValue();
        // Logs only on a change; for example, going from Wi-Fi to no network logs "buffer profile:
        // FAST → SLOW" and then sets SLOW.
        if (selectProfile != bufferProfile) {
            Log.i("ConnectivityService", "buffer profile: " + bufferProfile.name() + " \u2192 " + selectProfile.name());
            profileFlow.setValue(selectProfile);
        }
    }

    public final BufferProfile selectProfile() {
        // Checked before the network, so a TV stays on TV_STABLE whatever the connection.
        if ((Boolean) this.tvCheck.getValue()) {
            return BufferProfile.TV_STABLE;
        }
        // The service is looked up on each call rather than cached.
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextCompat.getSystemService(this.context, ConnectivityManager.class);
        NetworkType networkType = NetworkType.NONE;
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    // Wi-Fi, Ethernet and cellular transports are tested in that order; a
                    // network with several takes the first match. Any other transport, or no
                    // active network, leaves NONE.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        networkType = NetworkType.WIFI;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        networkType = NetworkType.ETHERNET;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkType = NetworkType.CELLULAR;
                    }
                }
            }
        }
        // The branches follow NetworkType's declaration order: WIFI and ETHERNET give FAST,
        // CELLULAR gives MEDIUM, NONE gives SLOW. Reordering NetworkType would change this mapping
        // without any error.
        int ordinal = networkType.ordinal();
        if (ordinal == 0) {
            return BufferProfile.FAST;
        }
        if (ordinal == 1) {
            return BufferProfile.MEDIUM;
        }
        if (ordinal == 2) {
            return BufferProfile.FAST;
        }
        if (ordinal == 3) {
            return BufferProfile.SLOW;
        }
        // Not reached with the four current constants; a new NetworkType constant without a branch
        // ends here.
        throw new NoWhenBranchMatchedException();
    }
}
