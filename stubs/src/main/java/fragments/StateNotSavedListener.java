package fragments;

import androidx.core.util.Consumer;

/**
 * Adapter: FragmentActivity's configuration-change (kind 0) and new-intent (kind 1) listeners, as
 * the FragmentActivity code in MainActivity registers them (they note that state is not saved). The
 * real FragmentActivity superclass registers its own, so these copies do nothing.
 */
@SuppressWarnings("rawtypes")
public final class StateNotSavedListener implements Consumer {
    public final Object target;
    public final int kind;

    public StateNotSavedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
