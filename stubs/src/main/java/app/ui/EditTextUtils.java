package app.ui;

import android.text.InputType;
import android.widget.EditText;

/** Adapter: Material's EditTextUtils.isEditable (package-private there, so its one line). */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
