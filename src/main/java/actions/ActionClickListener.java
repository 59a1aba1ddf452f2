package actions;

import android.app.Activity;
import android.view.View;

import alert.AlertParams;
import app.settings2.DialogChoiceListener;
import app.settings2.SettingsFragment;
import dialogs.AlertBuilder;

/**
 * A screen's click listener; kind picks what the click does: 5 is the back button, which closes the
 * screen (target is its activity); 7 is the settings screen's logout button, which asks first
 * (target is the SettingsFragment).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                ((Activity) target).finish();
                return;
            case 7:
                SettingsFragment fragment = (SettingsFragment) target;
                AlertBuilder builder = new AlertBuilder(fragment.requireContext()).setTitle("Log out");
                builder.setMessage("Log out of this device?");
                AlertParams params = builder.params;
                params.positiveText = "Log out";
                params.positiveListener = new DialogChoiceListener(2, fragment);
                params.negativeText = "Cancel";
                builder.create().show();
                return;
        }
    }
}
