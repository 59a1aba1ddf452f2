package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Adapter: androidx.appcompat.app.AlertDialog.Builder under the name the code uses: setTitle returns
 * this builder, and params (its AlertParams, private in AppCompat) are applied through the public
 * setters when the dialog is created.
 */
public class DialogBuilder extends AlertDialog.Builder {
    public final alert.DialogParams params = new alert.DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public DialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertDialog create() {
        if (params.items != null) {
            setItems(params.items, params.itemListener);
        }
        if (params.buttonText != null) {
            setPositiveButton(params.buttonText, params.buttonListener);
        }
        return super.create();
    }
}
