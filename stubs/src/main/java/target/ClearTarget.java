package target;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Adapter: com.bumptech.glide.RequestManager.ClearTarget (private in Glide) under a name the code can
 * reach: a target on a view that does nothing with results, so clearing it clears the view's pending load.
 */
public final class ClearTarget extends CustomViewTarget<View, Object> {
    public ClearTarget(View view) {
        super(view);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
    }
}
