/*
 * Handles clicks on the live player's on-screen controls, with kind choosing which control an
 * instance serves. Each case reads or changes state held by LiveTvFragment or its view model:
 * overlay visibility, the player's play state, the current channel, the resize mode and the guide
 * listings. Background work starts as coroutines, in the view lifecycle scope for tasks tied to
 * the screen and in the view model scope for loading listings.
 */
package app.livetv;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import app.nav.Screen;

import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.ui.shell.MainActivity;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.Job;

public final class PlayerControlsClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveTvFragment fragment;

    public PlayerControlsClickListener(LiveTvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // One listener per button, chosen by kind. Most actions end with scheduleOverlayHide;
        // kinds 0, 6 and 10 do not.
        switch (this.kind) {
            case 0: {
                LiveTvFragment fragment = this.fragment;
                View overlay = fragment.controlsOverlay;
                // Visibility 0 is View.VISIBLE: a visible controls overlay hides the overlays,
                // otherwise they are shown.
                if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                    fragment.hideOverlays();
                } else {
                    fragment.showOverlaysAndFocus(false);
                }
                return;
            }
            case 1: {
                LiveTvFragment fragment = this.fragment;
                Player player = fragment.player;
                if (player != null) {
                    // Flips between playing and paused, and the icon is refreshed after the change
                    // so it matches the new state. With no player, nothing happens and no hide is
                    // scheduled.
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                    fragment.updatePlayPauseIcon();
                    fragment.scheduleOverlayHide();
                }
                return;
            }
            case 2: {
                LiveTvFragment fragment = this.fragment;
                // Steps one channel back, while kind 3 steps one forward.
                fragment.switchChannelBy(-1);
                fragment.scheduleOverlayHide();
                return;
            }
            case 3: {
                LiveTvFragment fragment = this.fragment;
                fragment.switchChannelBy(1);
                fragment.scheduleOverlayHide();
                return;
            }
            case 4: {
                LiveTvFragment fragment = this.fragment;
                fragment.toggleMute();
                fragment.scheduleOverlayHide();
                return;
            }
            case 5: {
                LiveTvFragment fragment = this.fragment;
                View overlay = fragment.controlsOverlay;
                // Overlays are shown only when the controls overlay is not visible; the channel
                // list then takes focus either way.
                if (overlay == null || overlay.getVisibility() != View.VISIBLE) {
                    fragment.showOverlaysAndFocus(false);
                }
                View channelList = fragment.channelList;
                if (channelList != null) {
                    channelList.requestFocus();
                }
                fragment.scheduleOverlayHide();
                return;
            }
            case 6: {
                LiveTvFragment fragment = this.fragment;
                fragment.hideOverlays();
                Object activity = fragment.getActivity();
                // Outside MainActivity, the click only hides the overlays.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    Screen screen = mainActivity.currentScreen;
                    Screen home = Screen.HOME;
                    // Navigation happens only when the current screen is not home, and the dock
                    // highlights are refreshed after the switch.
                    if (screen != home) {
                        mainActivity.showScreen(home);
                        mainActivity.updateDockHighlights();
                    }
                }
                return;
            }
            case 7: {
                LiveTvFragment fragment = this.fragment;
                // Cycle resize modes: fit -> fill -> stretch -> fit
                int currentMode = fragment.resizeMode;
                // Trace: mode 0 becomes 4, 4 becomes 3, and any other value, including 3, becomes
                // 0.
                int nextMode = currentMode != 0 ? currentMode != 4 ? 0 : 3 : 4;
                fragment.resizeMode = nextMode;
                PlayerView playerView = fragment.playerView;
                if (playerView != null) {
                    playerView.setResizeMode(nextMode);
                }
                int mode = fragment.resizeMode;
                // The label follows the stored mode: 0 shows Fit, 4 shows Fill and any other value
                // shows Stretch. It appears even when playerView is null.
                fragment.showOverlayMessage(mode != 0 ? mode != 4 ? "Zoom: Stretch" : "Zoom: Fill" : "Zoom: Fit");
                fragment.scheduleOverlayHide();
                return;
            }
            case 8: {
                LiveTvFragment fragment = this.fragment;
                fragment.loadEpg();
                fragment.scheduleOverlayHide();
                return;
            }
            case 9: {
                LiveTvFragment fragment = this.fragment;
                // The refresh coroutine is tied to the view lifecycle and is cancelled if the view
                // is destroyed before it finishes.
                coroutines.CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new ChannelRefresher(fragment, null), 3);
                fragment.scheduleOverlayHide();
                return;
            }
            case 10:
                this.fragment.hideOverlays();
                return;
            default: {
                LiveTvFragment fragment = this.fragment;
                LiveChannelEntity channel = fragment.currentChannel;
                // Only channels with tvArchive equal to 1 react; others only reach
                // scheduleOverlayHide.
                if (channel != null && channel.getTvArchive() == 1) {
                    LiveTvViewModel viewModel = fragment.getViewModel();
                    long streamId = channel.getStreamId();
                    Job job = viewModel.playbackJob;
                    // Cancelling the previous job means the playbackJob slot tracks at most one
                    // running listings load.
                    if (job != null) {
                        job.cancel(null);
                    }
                    // Clear the listings before loading the channel's archive
                    java.util.List emptyList = EmptyList.INSTANCE;
                    kotlinx.coroutines.flow.MutableStateFlow epgListings = viewModel.epgListings;
                    epgListings.setValue(emptyList);
                    // A stream id of 0 or below skips loading and leaves the listings empty, but
                    // the catch-up dialog is still launched.
                    if (streamId > 0) {
                        // This load runs in the view model scope, so it outlives the fragment's
                        // view, while the dialog launch below uses the view scope.
                        viewModel.playbackJob = coroutines.CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new EpgListingsLoader(viewModel, streamId, null), 3);
                    }
                    coroutines.CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new CatchupDialogLauncher(fragment, channel, null), 3);
                }
                fragment.scheduleOverlayHide();
                return;
            }
        }
    }
}
