package toggles;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Adapter: MaterialButtonToggleGroup.OnButtonCheckedListener under the name the code uses, without
 * the group argument: onButtonChecked(buttonId, checked).
 */
public interface ButtonCheckedListener extends MaterialButtonToggleGroup.OnButtonCheckedListener {
    void onButtonChecked(int buttonId, boolean isChecked);

    @Override
    default void onButtonChecked(MaterialButtonToggleGroup group, int buttonId, boolean isChecked) {
        onButtonChecked(buttonId, isChecked);
    }
}
