package listeners;

import android.animation.ValueAnimator;

import com.selvabex.saas.ui.widgets.ShimmerView;

/**
 * The app's animator update listener. Kind 1 moves ShimmerView's band to the animated value and
 * redraws it.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;

    public UpdateListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ShimmerView view = (ShimmerView) owner;
        view.progress = (float) animator.getAnimatedValue();
        view.invalidate();
    }
}
