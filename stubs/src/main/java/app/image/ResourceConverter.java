package app.image;

import app.engine.CachedResource;

import com.bumptech.glide.load.Options;

/**
 * Adapter: com.bumptech.glide.load.resource.transcode.ResourceTranscoder.transcode under the name the code
 * uses, taking a null resource and options (the real method's are @NonNull, so a Kotlin override can't).
 */
public interface ResourceConverter {
    CachedResource applyTransform(CachedResource resource, Options options);
}
