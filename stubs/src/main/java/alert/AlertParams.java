package alert;

import android.content.DialogInterface;

/**
 * Adapter: androidx.appcompat.app.AlertController.AlertParams (not public) under the name the code
 * uses, with the fields it sets: the positive and negative buttons, the cancel listener, and the list
 * items and their listener. dialogs.AlertBuilder applies them when it creates the dialog.
 */
public final class AlertParams {
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnCancelListener cancelListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemListener;
}
