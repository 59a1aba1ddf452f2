package app.ui;

import androidx.core.view.WindowInsetsCompat;

/**
 * Adapter: androidx.core.view.WindowInsetsCompat under the name the code uses: getTopInset() is
 * getSystemWindowInsetTop(), {@code impl} stands for the package-private WindowInsetsCompat.Impl.
 */
public class WindowInsetsState extends WindowInsetsCompat {
    public final InsetsImpl impl;

    public WindowInsetsState(WindowInsetsCompat insets) {
        super(insets);
        this.impl = new InsetsImpl(this);
    }

    @SuppressWarnings("deprecation")
    public int getTopInset() {
        return getSystemWindowInsetTop();
    }
}
