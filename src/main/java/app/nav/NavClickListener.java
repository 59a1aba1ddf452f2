/*
 * Click handler for MainActivity whose action depends on mode. Mode 0 launches RefreshSettingsTask
 * in the activity's lifecycle scope. Any other mode switches to the HOME screen and then refreshes
 * the dock highlights.
 */
package app.nav;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selvabex.saas.ui.shell.MainActivity;

import coroutines.CoroutineBuilders;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public NavClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Launches the task in the activity's lifecycle scope
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new RefreshSettingsTask(activity, null), 3);
                break;
            }
            default: {
                activity.showScreen(Screen.HOME);
                activity.updateDockHighlights();
                break;
            }
        }
    }
}
