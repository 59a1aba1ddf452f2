package app.json;

import com.google.gson.internal.UnsafeAllocator;

/** Adapter: com.google.gson.internal.UnsafeAllocator.INSTANCE under the name the code uses. */
public final class InstanceAllocator {
    public static final InstanceAllocator DEFAULT = new InstanceAllocator();

    public Object newInstance(Class<?> type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
