package com.selvabex.saas.ui.widgets;

import android.view.View;

/**
 * The offline banner's visibility update, posted to the banner. Kind 1 shows the view when the flag
 * is set (offline) and hides it otherwise.
 */
public final class BannerVisibilityTask implements Runnable {
    public final int kind;
    public final Object view;
    public final boolean flag;

    public BannerVisibilityTask(int kind, Object view, boolean flag) {
        this.kind = kind;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public final void run() {
        ((View) view).setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}
