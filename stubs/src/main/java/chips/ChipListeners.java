package chips;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

/**
 * Adapter: Material Chip's private onCheckedChangeListener, the listener a Chip's own check-change
 * callback hands on to. Material has no getter, so it is read reflectively on the real Chip.
 */
public final class ChipListeners {
    private ChipListeners() {
    }

    public static CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Chip has no onCheckedChangeListener", e);
        }
    }
}
