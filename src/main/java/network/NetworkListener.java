/*
 * Network callback shared by two owners, chosen by kind. Kind 1 refreshes a
 * NetworkBufferController's profile on availability, on a capability change and on loss. Any other
 * kind posts a visibility task to a NoInternetBanner, so the update runs on the view's thread
 * rather than on the callback's. For the banner, onAvailable does nothing; only capability changes
 * and loss move it.
 */
package network;

import app.buffer.NetworkBufferController;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.selvabex.saas.ui.widgets.BannerVisibilityTask;

import com.selvabex.saas.ui.widgets.NoInternetBanner;

/**
 * The default-network callback of two owners: kind 1 re-picks NetworkBufferController's
 * buffer profile on every change; kind 2 shows NoInternetBanner while the network has no internet.
 */
public final class NetworkListener extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object owner;

    public NetworkListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        if (kind == 1) {
            NetworkBufferController.refreshProfile((NetworkBufferController) owner);
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        if (kind == 1) {
            NetworkBufferController.refreshProfile((NetworkBufferController) owner);
        } else {
            // The banner reads the same capability when attached.
            NoInternetBanner banner = (NoInternetBanner) owner;
            // The flag is true when the network lacks the INTERNET capability, the same value
            // onLost passes, and false once that capability is present.
            banner.post(new BannerVisibilityTask(1, banner, !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)));
        }
    }

    @Override
    public final void onLost(Network network) {
        if (kind == 1) {
            NetworkBufferController.refreshProfile((NetworkBufferController) owner);
        } else {
            NoInternetBanner banner = (NoInternetBanner) owner;
            // Losing the network passes true, just as a network without INTERNET does.
            banner.post(new BannerVisibilityTask(1, banner, true));
        }
    }
}
