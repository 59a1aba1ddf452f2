package fragments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Adapter: FragmentActivity's OnContextAvailableListener (kind 1: attach the fragment host), as
 * the FragmentActivity code in MainActivity registers it. The real FragmentActivity superclass
 * attaches its own host, so this copy does nothing.
 */
public final class AttachHostListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public AttachHostListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
    }
}
