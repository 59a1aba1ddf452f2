/*
 * Text watcher that passes the field's whole text as a String to onChanged after every edit. The
 * before and during hooks are left empty, so the callback sees only the text after each change.
 */
package panel;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

/**
 * SidebarPanelHeader's search field watcher: hands each new text to the callback.
 */
public final class SearchWatcher implements TextWatcher {
    public final Function1 onChanged;

    public SearchWatcher(Function1 onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        onChanged.invoke(text.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
