package androidx.lifecycle;

/** Adapter: an activity's ViewModelStore as MainActivity's merged FragmentActivity.dump holds it. */
public final class a0_2 {
    public final ViewModelStore store;

    public a0_2(ViewModelStore store) {
        this.store = store;
    }
}
