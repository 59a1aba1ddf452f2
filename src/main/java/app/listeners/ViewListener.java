package app.listeners;

import android.content.Intent;
import android.view.View;

import app.home2.HomeFragment;

import com.selvabex.saas.ui.notifications.NotificationsActivity;

/**
 * A click listener; kind picks the action and the type target must have. Kind 3 is the Home header,
 * which opens the notifications.
 */
public final class ViewListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 3) {
            HomeFragment fragment = (HomeFragment) this.target;
            fragment.startActivity(new Intent(fragment.requireContext(), NotificationsActivity.class));
        }
    }
}
