package bitmappool;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

/** Adapter: com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool under the name the code uses. */
public class BitmapPoolAdapter extends LruBitmapPool {
    public BitmapPoolAdapter(long maxSize) {
        super(maxSize);
    }
}
