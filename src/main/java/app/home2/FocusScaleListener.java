/*
 * Enlarges a view while it has focus and restores it when focus leaves, animating scale over 120
 * ms and setting elevation to 8 while focused. Kind 0 scales to 1.08, and every other kind scales
 * to 1.06. PosterViewHolder installs kind 0 on each poster item.
 */
package app.home2;

import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    public final int kind;

    public FocusScaleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                {
                    float scale;
                    if (hasFocus) {
                        scale = 1.08F;
                    } else {
                        scale = 1.0F;
                    }
                    // Both axes animate together, so the view grows about its pivot, by default
                    // its center. Losing focus animates back to 1.0, and elevation drops to 0 at
                    // once without animation.
                    v.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();
                    v.setElevation(hasFocus ? 8.0F : 0.0F);
                    return;
                }
            case 1:
                {
                    float scale;
                    if (hasFocus) {
                        scale = 1.06F;
                    } else {
                        scale = 1.0F;
                    }
                    v.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();
                    v.setElevation(hasFocus ? 8.0F : 0.0F);
                    return;
                }
            default:
                {
                    float scale;
                    if (hasFocus) {
                        scale = 1.06F;
                    } else {
                        scale = 1.0F;
                    }
                    v.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();
                    v.setElevation(hasFocus ? 8.0F : 0.0F);
                    return;
                }
        }
    }
}
