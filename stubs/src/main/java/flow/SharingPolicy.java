package flow;

import kotlinx.coroutines.flow.SharingStarted;

/**
 * Adapter: kotlinx.coroutines.flow.SharingStarted under the name the code uses; {@code defaultPolicy()} is
 * {@code SharingStarted.Eagerly} (what the sibling LiveTvViewModel passes to stateIn).
 */
public final class SharingPolicy {
    private SharingPolicy() {
    }

    public static SharingStarted defaultPolicy() {
        return SharingStarted.Companion.getEagerly();
    }
}
