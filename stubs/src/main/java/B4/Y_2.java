package B4;

import kotlinx.coroutines.flow.SharingStarted;

/**
 * Adapter: kotlinx.coroutines.flow.SharingStarted under the name the code uses; {@code a()} is
 * {@code SharingStarted.Eagerly} (what the sibling LiveTvViewModel passes to stateIn).
 */
public final class Y_2 {
    private Y_2() {
    }

    public static SharingStarted a() {
        return SharingStarted.Companion.getEagerly();
    }
}
