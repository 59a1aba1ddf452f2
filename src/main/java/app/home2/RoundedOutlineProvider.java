/*
 * Gives a view a rounded-rectangle outline over its full bounds with a fixed corner radius in
 * pixels. The outline shapes the shadow and, with clipToOutline, the clipping. Every kind produces
 * the same outline.
 */
package app.home2;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    /**
     * Radius in pixels; callers convert from dp first, as PosterViewHolder does.
     */
    public final float cornerRadius;

    public RoundedOutlineProvider(float cornerRadius, int kind) {
        this.kind = kind;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                // Width and height are read each time the outline is requested, so the shape
                // follows the view's current size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.cornerRadius);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.cornerRadius);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.cornerRadius);
                return;
        }
    }
}
