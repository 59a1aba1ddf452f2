package androidx.lifecycle;

/** Adapter: Lifecycle.Event under the name the code uses (same constants; real() gives the real one). */
public enum m_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    public Lifecycle.Event real() {
        return Lifecycle.Event.valueOf(name());
    }
}
