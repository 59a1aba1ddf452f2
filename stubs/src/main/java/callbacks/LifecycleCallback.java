package callbacks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adapter: the LifecycleEventObserver Hilt's FragmentContextWrapper puts on its fragment (kind 1, target =
 * app.di2.InflaterContextWrapper): when the fragment is destroyed it lets go of the wrapper and stops
 * observing.
 */
public final class LifecycleCallback implements LifecycleEventObserver {
    public final int kind;
    public Object target;

    public LifecycleCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.target = null;
            source.getLifecycle().removeObserver(this);
        }
    }
}
