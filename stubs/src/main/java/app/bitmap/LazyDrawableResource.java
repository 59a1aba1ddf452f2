/*
 * Forwards calls to Glide's lazy drawable resource; given a null bitmap resource, delegate is null
 * here, where Glide's obtain returns null.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.engine.CachedResource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

/**
 * Adapter: com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource under the name the code
 * uses; the constructor is the real obtain(Resources, Resource&lt;Bitmap&gt;).
 */
public final class LazyDrawableResource implements CachedResource {
    public final Resource<BitmapDrawable> delegate;

    @SuppressWarnings("unchecked")
    public LazyDrawableResource(Resources resources, CachedResource bitmapResource) {
        this.delegate = LazyBitmapDrawableResource.obtain(resources, (Resource<Bitmap>) (Resource<?>) bitmapResource);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<Object> getResourceClass() {
        return (Class<Object>) (Class<?>) delegate.getResourceClass();
    }

    @Override
    public Object get() {
        return delegate.get();
    }

    @Override
    public int getSize() {
        return delegate.getSize();
    }

    @Override
    public void recycle() {
        delegate.recycle();
    }
}
