package com.bumptech.glide;

import com.bumptech.glide.request.target.Target;

/**
 * Adapter: com.bumptech.glide.RequestManager under the name the code uses: n(url) = load(url) (as an
 * m_2), l(target) = clear(target).
 */
public final class p_2 {
    public final RequestManager requestManager;

    public p_2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public m_2 n(String url) {
        return new m_2(requestManager.load(url));
    }

    public void l(Target<?> target) {
        requestManager.clear(target);
    }
}
