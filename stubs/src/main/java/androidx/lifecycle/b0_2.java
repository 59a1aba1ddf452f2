package androidx.lifecycle;

/** Adapter: ViewModelStoreOwner under the name the code uses (f() = getViewModelStore()). */
public interface b0_2 extends ViewModelStoreOwner {
    default ViewModelStore f() {
        return getViewModelStore();
    }
}
