/*
 * Wraps LiveTvFragment.hideOverlays as a no-argument Kotlin function, so it can be passed wherever
 * such a callback is expected.
 */
package app.livetv;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideControlsAction implements Function0 {
    public final int kind;
    public final LiveTvFragment fragment;

    public HideControlsAction(LiveTvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.hideOverlays();
                return Unit.INSTANCE;
            default:
                this.fragment.hideOverlays();
                return Unit.INSTANCE;
        }
    }
}
