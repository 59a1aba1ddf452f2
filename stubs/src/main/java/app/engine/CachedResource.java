package app.engine;

import com.bumptech.glide.load.engine.Resource;

/** Adapter: com.bumptech.glide.load.engine.Resource under the name the code uses (not generic, as ResourceConverter uses it). */
public interface CachedResource extends Resource<Object> {
}
