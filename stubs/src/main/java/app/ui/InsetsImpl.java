package app.ui;

import androidx.core.view.WindowInsetsCompat;

/** Adapter: WindowInsetsCompat.Impl (package-private in androidx.core) as far as the code reads it. */
public final class InsetsImpl {
    public final WindowInsetsCompat host;

    public InsetsImpl(WindowInsetsCompat host) {
        this.host = host;
    }

    public boolean isConsumed() {
        return host.isConsumed();
    }
}
