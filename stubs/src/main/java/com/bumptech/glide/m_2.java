package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Adapter: com.bumptech.glide.RequestBuilder under the name the code uses: h(strategy) =
 * diskCacheStrategy(strategy), c() = centerCrop(), n() = dontAnimate(), C(view) = into(view).
 */
public final class m_2 {
    public RequestBuilder<Drawable> builder;

    public m_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public m_2 h(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    public m_2 c() {
        builder = builder.centerCrop();
        return this;
    }

    public m_2 n() {
        builder = builder.dontAnimate();
        return this;
    }

    public ViewTarget<ImageView, Drawable> C(ImageView view) {
        return builder.into(view);
    }
}
