package app.player;

import android.os.Handler;
import android.widget.TextView;

import androidx.lifecycle.Q_2;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.selvabex.saas.ui.player.MediaPlayerActivity;

import api.PanelApi;

import collections.Lists;

import coroutines.CoroutineBuilders;

import runtime.Checks;

import callbacks.ProgressRunnable;

public final class PlayerEventListener implements Player.Listener {
    public final MediaPlayerActivity activity;

    public PlayerEventListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        // With no per-item URLs there is nothing to update on a transition. A retry replacing the
        // current item changes the playlist, not the item.
        if (mediaPlayerActivity.playlistUrls.isEmpty() || reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
            return;
        }
        Player player = mediaPlayerActivity.player;
        if (player != null) {
            int currentMediaItemIndex = player.getCurrentMediaItemIndex();
            // An index past the end of a list gives null here, which leaves the current URL and
            // title unchanged.
            String url = (String) Lists.getOrNull(currentMediaItemIndex, mediaPlayerActivity.playlistUrls);
            if (url != null) {
                mediaPlayerActivity.currentUrl = url;
            }
            String channelName = (String) Lists.getOrNull(currentMediaItemIndex, mediaPlayerActivity.playlistTitles);
            if (channelName != null) {
                ((TextView) mediaPlayerActivity.findViewById(2131427924)).setText(channelName);
            }
            // Unlike the URL, the id is overwritten even with null, so a stale id is not kept.
            mediaPlayerActivity.entityId = (String) Lists.getOrNull(currentMediaItemIndex, mediaPlayerActivity.playlistIds);
            // This marks the position as restored so the saved start position is never applied to
            // a newly entered item. It also resets the retry budget.
            mediaPlayerActivity.positionRestored = true;
            mediaPlayerActivity.retryCount = 0;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        // State 3 is STATE_READY. The saved position is applied once, and only when it is past one
        // second. The flag is set even without a player, so the seek is never retried.
        if (state == 3 && !mediaPlayerActivity.positionRestored && mediaPlayerActivity.resumeMs > 1000L) {
            Player player = mediaPlayerActivity.player;
            if (player != null) {
                player.seekTo(mediaPlayerActivity.resumeMs);
            }
            mediaPlayerActivity.positionRestored = true;
        }
        // States 1 (idle) and 4 (ended) cancel the pending delayed task.
        if (state == 1 || state == 4) {
            mediaPlayerActivity.handler.removeCallbacks(mediaPlayerActivity.progressRunnable);
            return;
        }
        if (state == 3) {
            mediaPlayerActivity.retryCount = 0;
            Handler handler = mediaPlayerActivity.handler;
            ProgressRunnable delayedTask = mediaPlayerActivity.progressRunnable;
            // Removing before posting keeps at most one pending copy, and every ready event
            // restarts the 5-second delay.
            handler.removeCallbacks(delayedTask);
            handler.postDelayed(delayedTask, 5000L);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Checks.checkParameter("error", playbackException);
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        int retries = mediaPlayerActivity.retryCount;
        // At most three retries are made. The count is reset on ready and on item transitions, so
        // it counts consecutive failures.
        if (retries < 3) {
            int nextRetries = retries + 1;
            mediaPlayerActivity.retryCount = nextRetries;
            // The first error retries as is. The second and third also call failover before
            // retrying.
            if (nextRetries >= 2) {
                PanelApi panel = mediaPlayerActivity.panelApi;
                if (panel == null) {
                    Checks.throwUninitialized("panelApi");
                    throw null;
                }
                panel.failover();
            }
            // Exponential back-off: 2s, 4s, 8s
            long delay = 2000L << (mediaPlayerActivity.retryCount - 1);
            CoroutineBuilders.launch(Q_2.e(mediaPlayerActivity), null, null, new StreamUrlResolver(mediaPlayerActivity, delay, null), 3);
        }
    }
}
