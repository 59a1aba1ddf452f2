package app.livetv;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import collections.JoinToStringDefaults;

import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Player listener bound to the fragment: buffering state, retries on error and
 *  the category/resolution label. */
public final class LivePlayerListener implements Player.Listener {

    private final LiveTvFragment host;

    public LivePlayerListener(LiveTvFragment host) {
        this.host = host;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        host.updatePlayPauseIcon();
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // The spinner shows only while buffering; every other state hides it.
        if (host.loadingSpinner != null) {
            host.loadingSpinner.setVisibility(
                (playbackState == Player.STATE_BUFFERING) ? View.VISIBLE : View.GONE
            );
        }
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // Cancel the previous buffering job before starting a new one.
                if (host.bufferingJob != null) {
                    host.bufferingJob.cancel(null);
                }
                // Only one buffering job is pending at a time; the previous one was cancelled just
                // above.
                host.bufferingJob = coroutines.CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(host.getViewLifecycleOwner()), null, null, new BufferingWatchdog(host, null), 3);
                break;
            case Player.STATE_READY:
                if (host.bufferingJob != null) {
                    host.bufferingJob.cancel(null);
                }
                host.bufferingJob = null;
                if (host.errorView != null) {
                    host.errorView.setVisibility(View.GONE);
                }
                // Stream is live — next error gets a full reconnect cycle again.
                host.retryCount = 0;
                // Remember the working URL on the row that's actually playing.
                LiveChannelEntity channel = host.currentChannel;
                // An empty URL is never cached; the cache is keyed by stream id, so it holds at
                // most one URL per channel.
                if (channel != null && host.currentStreamUrl.length() > 0) {
                    host.workingUrls.put(channel.getStreamId(), host.currentStreamUrl);
                }
                host.updatePlayPauseIcon();
                break;
            case Player.STATE_ENDED:
            case Player.STATE_IDLE:
                // Ended and idle only drop the buffering job and leave the error view as it is.
                if (host.bufferingJob != null) {
                    host.bufferingJob.cancel(null);
                }
                host.bufferingJob = null;
                break;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        if (host.bufferingJob != null) {
            host.bufferingJob.cancel(null);
        }
        host.bufferingJob = null;
        // Falls back to a fixed message when the exception has none.
        String reason = error.getMessage() != null ? error.getMessage() : "Stream failed";

        // retryCount counts reconnect attempts. At 3, the channel gets one more try on its
        // cached URL or its entity URL.
        if (host.retryCount >= 3) {
            // 3 reconnect attempts exhausted.
            LiveChannelEntity channel = host.currentChannel;
            if (channel == null) {
                host.showChannelError(reason);
            } else {
                String directStreamUrl = (String) host.workingUrls.get(channel.getStreamId());
                if (directStreamUrl == null) {
                    directStreamUrl = channel.getStreamUrl();
                    // An entity URL that fails the isBlank check counts as missing.
                    if (directStreamUrl == null || StringsKt.isBlank(directStreamUrl)) {
                        directStreamUrl = null;
                    }
                }
                // Switches only to a different URL. Resetting the count gives that URL three
                // attempts of its own; if it matches the current URL, the error is shown.
                if (directStreamUrl != null && !directStreamUrl.equals(host.currentStreamUrl)) {
                    host.currentStreamUrl = directStreamUrl;
                    host.retryCount = 0;
                    if (host.player != null) {
                        host.player.setMediaItem(
                            androidx.media3.common.MediaItem.fromUri(android.net.Uri.parse(directStreamUrl))
                        );
                    }
                    if (host.player != null) {
                        host.player.prepare();
                    }
                } else {
                    host.showChannelError(reason);
                }
            }
            return;
        }

        // The count is raised before the delay is computed, so the first retry waits 2000 << 0 =
        // 2000 ms. Here the count is always 1 to 3, so the shift stays small.
        host.retryCount += 1;
        // From the second attempt on, ask the panel to fail over.
        if (host.retryCount >= 2) {
            host.panel.failover();
        }
        long delayMillis = 2000L << (host.retryCount - 1); // 2s, 4s, 8s
        coroutines.CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(host.getViewLifecycleOwner()), null, null, new ChannelRetry(host, delayMillis, null), 3);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        LiveChannelEntity channel = host.currentChannel;
        if (channel == null) return;
        String categoryName = "";
        // The first matching category wins; a null name leaves the label part empty.
        for (LiveCategoryEntity category : host.categories) {
            if (Intrinsics.areEqual(StringsKt.toLongOrNull(category.getId()), channel.getCategoryId())) {
                String name = category.getName();
                if (name != null) categoryName = name;
                break;
            }
        }
        String resolution = "";
        // Resolution appears only when both dimensions are positive.
        if (videoSize.width > 0 && videoSize.height > 0) {
            resolution = "[" + videoSize.width + "×" + videoSize.height + "]";
        }
        if (host.categoryNameText != null) {
            ArrayList parts = new ArrayList<>();
            // Empty parts are dropped so there is no stray space, e.g. "News [1920×1080]", or just
            // "[1920×1080]" when no category matches.
            for (Object part : CollectionsKt.listOf(new String[]{categoryName, resolution})) {
                if (((String) part).length() > 0) {
                    parts.add(part);
                }
            }
            host.categoryNameText.setText(JoinToStringDefaults.joinToString(parts, " ", null, null, null, 62));
        }
    }
}
