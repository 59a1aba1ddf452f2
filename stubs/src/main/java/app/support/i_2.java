package app.support;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Adapter: kotlin.SynchronizedLazyImpl (what Kotlin's lazy(initializer) makes; not public) under the
 * name the code uses. It holds a real one from LazyKt.lazy and hands on to it.
 */
public final class i_2<T> implements Lazy<T>, Serializable {
    private final Lazy<T> lazy;

    public i_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
