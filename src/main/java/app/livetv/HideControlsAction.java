package app.livetv;

import kotlin.Unit;

public final class HideControlsAction implements o4.a_2 {
    public final int kind;
    public final LiveTvFragment fragment;

    public HideControlsAction(LiveTvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        // Both kinds hide the overlays, so kind does not change behaviour.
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
