package z2;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Adapter: Material's BottomSheetDialog under the name the code uses: i() = ensureContainerAndBehavior()
 * (through getBehavior()), h = the behavior, whose I = isHideable().
 */
public class e_2 extends BottomSheetDialog {
    public Behavior h;

    public e_2(Context context, int theme) {
        super(context, theme);
    }

    public final void i() {
        this.h = new Behavior(getBehavior());
    }

    /** The sheet's BottomSheetBehavior as the code reads it. */
    public static final class Behavior {
        public final BottomSheetBehavior<FrameLayout> behavior;
        public final boolean I;

        public Behavior(BottomSheetBehavior<FrameLayout> behavior) {
            this.behavior = behavior;
            this.I = behavior.isHideable();
        }
    }
}
