/*
 * Handles media3 player events for MediaPlayerActivity through the activity's shared fields. Item
 * changes copy URL, title and id from parallel playlist lists. State changes seek to a saved
 * position once and start or stop the progress task. Errors schedule up to three retries with
 * growing delay. The ready state and item changes reset retryCount.
 */
package app.player;

import android.os.Handler;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.player.MediaPlayerActivity;

import api.PanelApi;

import kotlin.collections.CollectionsKt;

import coroutines.CoroutineBuilders;

import kotlin.jvm.internal.Intrinsics;

import callbacks.ProgressRunnable;

public final class PlayerEventListener implements Player.Listener {
    public final MediaPlayerActivity activity;

    public PlayerEventListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        MediaPlayerActivity activity = this.activity;
        // With no per-item URLs there is nothing to update on a transition. A retry replacing the
        // current item changes the playlist, not the item.
        if (activity.playlistUrls.isEmpty() || reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
            return;
        }
        Player player = activity.player;
        if (player != null) {
            int currentMediaItemIndex = player.getCurrentMediaItemIndex();
            // getOrNull keeps a shorter list from throwing, so an index past its end leaves the
            // current URL unchanged.
            String url = (String) CollectionsKt.getOrNull(activity.playlistUrls, currentMediaItemIndex);
            if (url != null) {
                activity.currentUrl = url;
            }
            String channelName = (String) CollectionsKt.getOrNull(activity.playlistTitles, currentMediaItemIndex);
            if (channelName != null) {
                ((TextView) activity.findViewById(R.id.tv_title)).setText(channelName);
            }
            // Unlike the URL, the id is overwritten even with null, so a stale id is not kept.
            activity.entityId = (String) CollectionsKt.getOrNull(activity.playlistIds, currentMediaItemIndex);
            // Marking the position as restored keeps the resume seek below from moving the new
            // item to the previous item's saved position.
            activity.positionRestored = true;
            activity.retryCount = 0;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        MediaPlayerActivity activity = this.activity;
        // Seeks only once, on the first ready state, and only when the saved position is over one
        // second; for example, resumeMs 800 plays from the start.
        if (state == Player.STATE_READY && !activity.positionRestored && activity.resumeMs > 1000L) {
            Player player = activity.player;
            if (player != null) {
                player.seekTo(activity.resumeMs);
            }
            activity.positionRestored = true;
        }
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
            activity.handler.removeCallbacks(activity.progressRunnable);
            return;
        }
        if (state == Player.STATE_READY) {
            activity.retryCount = 0;
            Handler handler = activity.handler;
            ProgressRunnable delayedTask = activity.progressRunnable;
            // Removing before posting leaves a single pending progress task, which first runs 5
            // seconds after the player becomes ready.
            handler.removeCallbacks(delayedTask);
            handler.postDelayed(delayedTask, 5000L);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        MediaPlayerActivity activity = this.activity;
        int retries = activity.retryCount;
        // After three retries, further errors are ignored until the ready state or an item change
        // resets the count.
        if (retries < 3) {
            int nextRetries = retries + 1;
            activity.retryCount = nextRetries;
            // The first retry keeps the current source; from the second on, failover is called
            // first, and panelApi must be set or this throws.
            if (nextRetries >= 2) {
                PanelApi panel = activity.panelApi;
                if (panel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("panelApi");
                    throw null;
                }
                panel.failover();
            }
            // Exponential back-off: 2s, 4s, 8s
            long delay = 2000L << (activity.retryCount - 1);
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new StreamUrlResolver(activity, delay, null), 3);
        }
    }
}
