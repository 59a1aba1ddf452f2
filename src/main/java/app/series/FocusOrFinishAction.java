package app.series;

import android.view.View;

public final class FocusOrFinishAction implements o4.a_2 {
    public final int kind;
    public final SeriesFragment owner;

    public FocusOrFinishAction(SeriesFragment seriesFragment, int kind) {
        this.kind = kind;
        this.owner = seriesFragment;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                this.owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return c4.k.a;
            default:
                View findViewById = this.owner.requireActivity().findViewById(2131427594);
                if (findViewById != null) {
                    findViewById.requestFocus();
                }
                return c4.k.a;
        }
    }
}
