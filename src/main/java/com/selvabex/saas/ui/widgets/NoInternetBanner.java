/*
 * A banner that starts hidden and tracks network connectivity only while it is attached to a
 * window. On attach it registers a default-network callback, checks whether the active network has
 * internet capability and posts a visibility update. On detach it unregisters the same callback.
 * The networkCallback field carries that callback from attach to detach.
 */
package com.selvabex.saas.ui.widgets;

import com.selvabex.saas.R;

import network.NetworkListener;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetBanner extends FrameLayout
{
  public static final int FLAG_NONE;
  public NetworkListener networkCallback;

  static {
    FLAG_NONE = 0;
  }
  
  public NoInternetBanner(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    LayoutInflater.from(context).inflate(R.layout.view_no_internet_banner, this, true);
    // Stays hidden until the first connectivity check posted from onAttachedToWindow runs.
    this.setVisibility(View.GONE);
  }
  
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    final ConnectivityManager connectivityManager = ContextCompat.getSystemService(this.getContext(), ConnectivityManager.class);
    // Without the connectivity service no callback is registered, so the field stays null and
    // detach skips unregistering.
    if (connectivityManager == null) {
      return;
    }
    final NetworkListener callback = new NetworkListener(2, this);
    connectivityManager.registerDefaultNetworkCallback(callback);
    // Stored so that onDetachedFromWindow unregisters exactly the instance registered here.
    this.networkCallback = callback;
    final Network activeNetwork = connectivityManager.getActiveNetwork();
    NetworkCapabilities networkCapabilities;
    // With no active network the capabilities stay null, which the check below counts as offline.
    if (activeNetwork != null) {
      networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
    }
    else {
      networkCapabilities = null;
    }
    // 12 is NET_CAPABILITY_INTERNET
    final boolean online = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // Posted to the view's message queue rather than applied directly. The flag passed is true
    // when the device is offline.
    this.post(new BannerVisibilityTask(1, this, !online));
  }
  
  public final void onDetachedFromWindow() {
    final ConnectivityManager connectivityManager = ContextCompat.getSystemService(this.getContext(), ConnectivityManager.class);
    final NetworkListener networkCallback = this.networkCallback;
    // Both checks are needed because attach may have returned early or the service may be
    // unavailable now.
    if (networkCallback != null && connectivityManager != null) {
      connectivityManager.unregisterNetworkCallback(networkCallback);
    }
    // Cleared so that a second detach does not unregister the same callback again and a later
    // attach registers a new one.
    this.networkCallback = null;
    super.onDetachedFromWindow();
  }
}
