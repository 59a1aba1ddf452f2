package dialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Adapter: androidx.appcompat.app.AlertDialog.Builder under the name the code uses: setTitle and
 * setView return this builder, and params (its AlertParams, private in AppCompat) are applied through
 * the public setters when the dialog is created.
 */
public class AlertBuilder extends AlertDialog.Builder {
    public final alert.AlertParams params = new alert.AlertParams();

    public AlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertBuilder setView(View view) {
        super.setView(view);
        return this;
    }

    @Override
    public AlertDialog create() {
        if (params.items != null) {
            setItems(params.items, params.itemListener);
        }
        if (params.positiveText != null) {
            setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            setNegativeButton(params.negativeText, params.negativeListener);
        }
        if (params.cancelListener != null) {
            setOnCancelListener(params.cancelListener);
        }
        return super.create();
    }
}
