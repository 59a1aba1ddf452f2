package fragments;

/**
 * Adapter: FragmentActivity's FragmentController as the FragmentActivity code in MainActivity holds it
 * (new FragmentController(17, host)): host = the FragmentHost; noteStateNotSaved(), which the real
 * FragmentActivity superclass does itself (so it does nothing here).
 */
public final class FragmentController {
    public final Object host;

    public FragmentController(int kind, Object host) {
        this.host = host;
    }

    public final void noteStateNotSaved() {
    }
}
