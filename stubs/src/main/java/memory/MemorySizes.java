package memory;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

/**
 * Adapter: com.bumptech.glide.load.engine.cache.MemorySizeCalculator under the name the code uses:
 * built from the builder, its sizes as fields.
 */
public final class MemorySizes {
    public final MemorySizeCalculator calculator;
    public final int memoryCacheSize;
    public final int bitmapPoolSize;

    public MemorySizes(cache.MemorySizeBuilder builder) {
        this.calculator = builder.build();
        this.memoryCacheSize = calculator.getMemoryCacheSize();
        this.bitmapPoolSize = calculator.getBitmapPoolSize();
    }
}
