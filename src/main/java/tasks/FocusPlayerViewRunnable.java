package tasks;

import com.selvabex.saas.ui.player.MediaPlayerActivity;

/**
 * Kind 12: once the player screen is laid out, the PlayerView takes the focus, so the remote's keys
 * reach its controller.
 */
public final class FocusPlayerViewRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public FocusPlayerViewRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((MediaPlayerActivity) this.owner).playerView.requestFocus();
    }
}
