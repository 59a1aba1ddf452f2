package o1;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Adapter: com.bumptech.glide.load.engine.DiskCacheStrategy constants under the name the code uses.
 * Which constant b stood for is not recoverable; b = ALL, as the Kotlin screens that load the same
 * posters use (MovieDetailActivity, SeriesEpisodesActivity).
 */
public final class k {
    public static final DiskCacheStrategy b = DiskCacheStrategy.ALL;

    private k() {
    }
}
