package callbacks;

import androidx.media3.common.Player;

import com.selvabex.saas.ui.player.MediaPlayerActivity;

/**
 * Kind 11: the player's periodic progress save. Posted 5 s after the player is ready, it saves the
 * position to the watch history and comes back every 5 s until the player stops or the activity does.
 */
public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ProgressRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        MediaPlayerActivity activity = (MediaPlayerActivity) this.owner;
        Player player = activity.player;
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        activity.recordProgress(player.getCurrentPosition(), duration < 0 ? 0L : duration);
        activity.handler.postDelayed(this, 5000L);
    }
}
