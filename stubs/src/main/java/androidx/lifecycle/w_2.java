package androidx.lifecycle;

/**
 * Adapter: LifecycleRegistry under the name the code uses: d(event) = handleLifecycleEvent, field d =
 * the current state, g() = setCurrentState(CREATED).
 */
public class w_2 extends LifecycleRegistry {
    public n_2 d = n_2.INITIALIZED;

    public w_2(LifecycleOwner owner) {
        super(owner);
    }

    public final void d(m_2 event) {
        handleLifecycleEvent(event.real());
    }

    public final void g() {
        setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void handleLifecycleEvent(Lifecycle.Event event) {
        super.handleLifecycleEvent(event);
        this.d = n_2.of(getCurrentState());
    }

    @Override
    public void setCurrentState(Lifecycle.State state) {
        super.setCurrentState(state);
        this.d = n_2.of(getCurrentState());
    }
}
