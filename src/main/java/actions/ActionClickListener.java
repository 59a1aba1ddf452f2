package actions;

import android.app.Activity;
import android.view.View;

/**
 * A screen's click listener; kind picks what the click does: 5 is the back button, which closes the
 * screen (target is its activity).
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
        }
    }
}
