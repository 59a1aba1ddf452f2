package alert;

import android.content.DialogInterface;

/**
 * Adapter: androidx.appcompat.app.AlertController.AlertParams (not public) under the name the code
 * uses, with the fields it sets: the list items and their listener, and the (positive) button.
 * dialogs.DialogBuilder applies them when it creates the dialog.
 */
public final class DialogParams {
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemListener;
    public CharSequence buttonText;
    public DialogInterface.OnClickListener buttonListener;
}
