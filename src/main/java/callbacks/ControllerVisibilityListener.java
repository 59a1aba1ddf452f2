package callbacks;

import androidx.media3.ui.PlayerView;

import com.selvabex.saas.ui.player.MediaPlayerActivity;

/**
 * Kind 18: the player's own controls (title, back, resize, tracks) show and hide with the
 * PlayerView's controller.
 */
public final class ControllerVisibilityListener implements PlayerView.ControllerVisibilityListener {
    public final int kind;
    public final Object owner;

    public ControllerVisibilityListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        ((MediaPlayerActivity) this.owner).controlsView.setVisibility(visibility);
    }
}
