package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Adapter: the state of Material's DropdownMenuEndIconDelegate (package-private there) that its
 * touch-exploration listener reads: the AutoCompleteTextView and the end-icon view.
 */
public class DropdownEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIconView;
}
