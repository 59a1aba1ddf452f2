package app.threads;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

/** Adapter: okhttp3.internal.Util.threadFactory(name, daemon) under the name the code uses. */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;

    public NamedThreadFactory(String name, boolean daemon) {
        this.delegate = Util.threadFactory(name, daemon);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return delegate.newThread(runnable);
    }
}
