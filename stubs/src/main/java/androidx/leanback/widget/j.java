package androidx.leanback.widget;

/**
 * Adapter (not leanback): FragmentActivity's FragmentController in MainActivity (new j(17, host)):
 * d = the host, t() = noteStateNotSaved, which the real FragmentActivity superclass does itself (so it
 * does nothing here).
 */
public final class j {
    public final Object d;

    public j(int kind, Object host) {
        this.d = host;
    }

    public final void t() {
    }
}
