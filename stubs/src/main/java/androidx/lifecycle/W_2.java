package androidx.lifecycle;

/** Adapter: ViewModel under the name the code uses (d() = onCleared()). */
public abstract class W_2 extends ViewModel {
    @Override
    protected void onCleared() {
        d();
    }

    public void d() {
    }
}
