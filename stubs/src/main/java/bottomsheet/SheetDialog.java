package bottomsheet;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Adapter: Material's BottomSheetDialog as the code uses it: ensureBehavior() stands for its private
 * ensureContainerAndBehavior() (through getBehavior()), {@code behavior} for its private behavior field,
 * whose {@code hideable} is isHideable().
 */
public class SheetDialog extends BottomSheetDialog {
    public Behavior behavior;

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public final void ensureBehavior() {
        this.behavior = new Behavior(getBehavior());
    }

    /** The sheet's BottomSheetBehavior as the code reads it. */
    public static final class Behavior {
        public final BottomSheetBehavior<FrameLayout> behavior;
        public final boolean hideable;

        public Behavior(BottomSheetBehavior<FrameLayout> behavior) {
            this.behavior = behavior;
            this.hideable = behavior.isHideable();
        }
    }
}
