package i0;

import androidx.core.util.Consumer;

/**
 * Adapter: FragmentActivity's configuration-change (kind 0) and new-intent (kind 1) listeners, as
 * MainActivity's merged FragmentActivity body registers them (they note that state is not saved). The
 * real FragmentActivity superclass registers its own, so these copies do nothing.
 */
@SuppressWarnings("rawtypes")
public final class w_2 implements Consumer {
    public final Object target;
    public final int kind;

    public w_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
