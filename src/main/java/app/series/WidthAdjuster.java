/*
 * Sizes a progress bar from a measured parent, so the ratio is applied to a real width.
 */
package app.series;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Sets the resume bar's width to a fraction of the width of its track's parent.
 */
public final class WidthAdjuster implements Runnable {
    public final EpisodeViewHolder holder;
    public final float ratio;

    public WidthAdjuster(EpisodeViewHolder holder, float ratio) {
        this.holder = holder;
        this.ratio = ratio;
    }

    @Override
    public final void run() {
        ViewParent viewParent = this.holder.progressContainer.getParent();
        View parent;
        if (viewParent instanceof View) {
            parent = (View) viewParent;
        } else {
            parent = null;
        }
        // A parent that is not a View, or one not yet laid out, leaves width at 0. The method then
        // returns and changes nothing.
        int width = 0;
        if (parent != null) {
            width = parent.getWidth();
        }
        if (width <= 0) {
            return;
        }
        View view = this.holder.resumeBar;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        int i = (int) (width * this.ratio);
        // The width is truncated and clamped to at least 2 px. For example, a 300 px parent with
        // ratio 0.25 gives 75, while ratio 0.005 gives 1, which becomes 2.
        layoutParams.width = i < 2 ? 2 : i;
        view.setLayoutParams(layoutParams);
    }
}
