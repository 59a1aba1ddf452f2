/*
 * Handles three click behaviors, using up to three captured objects whose meaning depends on kind.
 * Kinds 0 and 1 send the hero's currently selected movie to a MovieClickHandler. Kind 2 drives
 * category row clicks and detects double clicks from the view holder's last key and time. Any
 * other kind runs the parental lock switch. Turning it on asks for a new PIN, and turning it off
 * asks for the current one, each through a dialog whose outcome goes to a ToggleCallback.
 */
package app.home2;

import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvabex.saas.data.db.entities.MovieEntity;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.movies.CategoryAdapter;
import app.movies.CategoryRow;
import app.movies.CategoryViewHolder;
import app.settings2.DialogCancelListener;
import app.settings2.DialogChoiceListener;
import app.settings2.PinDialogClickListener;
import app.settings2.SettingsFragment;
import app.settings2.ToggleCallback;

import app.listeners.DialogClickListener;

import alert.AlertParams;
import kotlin.collections.CollectionsKt;
import dialogs.AlertBuilder;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // selectedIndex is read at click time, so after the hero moves to another
                    // movie the handler gets the new one; an out-of-range index does nothing.
                    MovieEntity entity = (MovieEntity) CollectionsKt.getOrNull((List) this.first, ((MovieHeroView) this.second).selectedIndex);
                    if (entity != null) {
                        ((MovieClickHandler) this.third).invoke(entity);
                    }
                    return;
                }
            case 1:
                {
                    // Same lookup as kind 0, with the same captured list, hero and handler types.
                    MovieEntity entity = (MovieEntity) CollectionsKt.getOrNull((List) this.first, ((MovieHeroView) this.second).selectedIndex);
                    if (entity != null) {
                        ((MovieClickHandler) this.third).invoke(entity);
                    }
                    return;
                }
            case 2:
                {
                    // A second click on the same item within 300 ms counts as a double click
                    long uptimeMillis = SystemClock.uptimeMillis();
                    CategoryRow categoryItem = (CategoryRow) this.first;
                    String str = categoryItem.id;
                    CategoryAdapter categoryAdapter = (CategoryAdapter) this.second;
                    CategoryViewHolder categoryViewHolder = (CategoryViewHolder) this.third;
                    // All of these must hold: the item has an id and a display index, a double-click
                    // handler is set, and the last click was on the same key. Clicks at 1000 and
                    // 1250 ms make a double click. At 1000 and 1400 ms the second click starts a
                    // new pair.
                    if (str != null && categoryItem.displayIndex != null && categoryAdapter.onItemDoubleClick != null
                            && str.equals(categoryViewHolder.itemKey) && uptimeMillis - categoryViewHolder.lastEventTime < 300L) {
                        // Resetting time and key means a third quick click starts a fresh pair
                        // instead of firing another double click.
                        categoryViewHolder.lastEventTime = 0L;
                        categoryViewHolder.itemKey = null;
                        Function1 action = categoryAdapter.onItemDoubleClick;
                        if (action != null) {
                            action.invoke(str);
                        }
                    } else {
                        // The first click of every double click also takes this path, so
                        // onItemClick fires before onItemDoubleClick.
                        categoryViewHolder.lastEventTime = uptimeMillis;
                        String str2 = categoryItem.id;
                        categoryViewHolder.itemKey = str2;
                        // The clicked key becomes the adapter's selection before onItemClick runs.
                        categoryAdapter.setSelectedKey(str2);
                        categoryAdapter.onItemClick.invoke(str2);
                    }
                    return;
                }
            default:
                {
                    MaterialSwitch materialSwitch = (MaterialSwitch) this.first;
                    // A compound button toggles before its click listener runs, so isChecked is
                    // the new state: true means the user just switched the lock on.
                    boolean isChecked = materialSwitch.isChecked();
                    TextView textView = (TextView) this.third;
                    SettingsFragment settingsFragment = (SettingsFragment) this.second;
                    if (isChecked) {
                        // ToggleCallback kind 1 is for enabling and kind 0, below, for disabling;
                        // the same callback goes to save, cancel and dismiss, so every outcome
                        // reaches it.
                        ToggleCallback toggleCallback = new ToggleCallback(materialSwitch, settingsFragment, textView, 1);
                        settingsFragment.getClass();
                        EditText editText = new EditText(settingsFragment.requireContext());
                        // Numeric password input shows a digit keypad and masks what is typed.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                        editText.setHint("4-digit PIN");
                        AlertBuilder builder = new AlertBuilder(settingsFragment.requireContext()).setTitle("Set parental PIN").setView(editText);
                        // The Save handler gets the text field and the callback; reading the
                        // entered PIN happens there.
                        DialogClickListener saveListener = new DialogClickListener(editText, 2, toggleCallback);
                        AlertParams params = builder.params;
                        params.positiveText = "Save";
                        params.positiveListener = saveListener;
                        DialogChoiceListener cancelListener = new DialogChoiceListener(1, toggleCallback);
                        params.negativeText = "Cancel";
                        params.negativeListener = cancelListener;
                        // Dismissing by back or an outside tap reaches the callback just as Cancel
                        // does.
                        params.cancelListener = new DialogCancelListener(1, toggleCallback);
                        builder.create().show();
                    } else {
                        // The stored PIN is read when the switch is clicked, before the dialog
                        // opens.
                        String currentPin = settingsFragment.getStorage().getSettingsStateRef().getValue().parentalPin;
                        ToggleCallback toggleCallback2 = new ToggleCallback(materialSwitch, settingsFragment, textView, 0);
                        EditText editText2 = new EditText(settingsFragment.requireContext());
                        editText2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                        editText2.setHint("Current PIN");
                        AlertBuilder builder = new AlertBuilder(settingsFragment.requireContext()).setTitle("Disable parental lock").setView(editText2);
                        // The Disable handler gets the entry field together with the stored PIN.
                        PinDialogClickListener disableListener = new PinDialogClickListener(toggleCallback2, editText2, currentPin);
                        AlertParams params = builder.params;
                        params.positiveText = "Disable";
                        params.positiveListener = disableListener;
                        DialogChoiceListener cancelListener = new DialogChoiceListener(0, toggleCallback2);
                        params.negativeText = "Cancel";
                        params.negativeListener = cancelListener;
                        params.cancelListener = new DialogCancelListener(0, toggleCallback2);
                        builder.create().show();
                    }
                    return;
                }
        }
    }
}
