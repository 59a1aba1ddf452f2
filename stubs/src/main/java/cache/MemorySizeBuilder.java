package cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

/**
 * Adapter: com.bumptech.glide.load.engine.cache.MemorySizeCalculator.Builder under the name the code
 * uses: the screen counts are fields; a field left unset (NaN) keeps Glide's default.
 */
public final class MemorySizeBuilder {
    public final Context context;
    public float memoryCacheScreens = Float.NaN;
    public float bitmapPoolScreens = Float.NaN;

    public MemorySizeBuilder(Context context) {
        this.context = context;
    }

    public MemorySizeCalculator build() {
        MemorySizeCalculator.Builder builder = new MemorySizeCalculator.Builder(context);
        if (!Float.isNaN(memoryCacheScreens)) {
            builder.setMemoryCacheScreens(memoryCacheScreens);
        }
        if (!Float.isNaN(bitmapPoolScreens)) {
            builder.setBitmapPoolScreens(bitmapPoolScreens);
        }
        return builder.build();
    }
}
