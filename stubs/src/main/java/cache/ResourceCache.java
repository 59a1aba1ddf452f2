package cache;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

/** Adapter: com.bumptech.glide.load.engine.cache.LruResourceCache under the name the code uses. */
public class ResourceCache extends LruResourceCache {
    public ResourceCache(long size) {
        super(size);
    }
}
