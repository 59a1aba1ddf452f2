package androidx.media3.exoplayer.audio;

import android.view.View;

/**
 * Not media3: the app's banner runnable under this name. Kind 1 shows the view when the flag is
 * set (offline) and hides it otherwise.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object view;
    public final boolean flag;

    public f_2(int kind, Object view, boolean flag) {
        this.kind = kind;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public final void run() {
        ((View) view).setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}
