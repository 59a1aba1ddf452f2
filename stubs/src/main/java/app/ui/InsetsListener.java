package app.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Adapter: androidx.core.view.OnApplyWindowInsetsListener under the name the code uses, with the insets
 * typed as WindowInsetsState; the real callback hands on to it.
 */
public interface InsetsListener extends OnApplyWindowInsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyWindowInsets(view, insets instanceof WindowInsetsState ? (WindowInsetsState) insets : new WindowInsetsState(insets));
    }
}
