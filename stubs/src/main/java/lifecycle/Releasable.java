package lifecycle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

/**
 * Adapter: Hilt's RetainedLifecycleImpl (a final class) under the name the code uses: the
 * activity-retained lifecycle, release() = dispatchOnCleared(). It wraps the RetainedLifecycleImpl it is
 * given, which Hilt's own ActivityRetainedComponentViewModel clears (it casts to that class).
 */
public final class Releasable implements ActivityRetainedLifecycle {
    public final RetainedLifecycleImpl lifecycle;

    public Releasable() {
        this(new RetainedLifecycleImpl());
    }

    public Releasable(RetainedLifecycleImpl lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        this.lifecycle.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        this.lifecycle.removeOnClearedListener(listener);
    }

    public final void release() {
        this.lifecycle.dispatchOnCleared();
    }
}
