package app.home;

import kotlinx.coroutines.flow.SharingStarted;

/**
 * Adapter: kotlinx.coroutines.flow.SharingStarted under the name the code uses; {@code getDefault()} is
 * {@code SharingStarted.Eagerly} (what the sibling LiveTvViewModel passes to stateIn).
 */
public final class DispatcherDefaults {
    private DispatcherDefaults() {
    }

    public static SharingStarted getDefault() {
        return SharingStarted.Companion.getEagerly();
    }
}
