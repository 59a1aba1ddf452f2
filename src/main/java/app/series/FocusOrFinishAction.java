/*
 * Zero-argument action bound to a SeriesFragment, with kind picking the effect: 0 sends a back
 * press through the activity's dispatcher, and any other value moves focus to the nav_series view
 * when the activity has one. Both paths need the fragment attached, since requireActivity throws
 * otherwise.
 */
package app.series;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.selvabex.saas.R;

public final class FocusOrFinishAction implements Function0 {
    public final int kind;
    public final SeriesFragment owner;

    public FocusOrFinishAction(SeriesFragment seriesFragment, int kind) {
        this.kind = kind;
        this.owner = seriesFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            default:
                View findViewById = this.owner.requireActivity().findViewById(R.id.nav_series);
                if (findViewById != null) {
                    findViewById.requestFocus();
                }
                return Unit.INSTANCE;
        }
    }
}
