package app.home2;

import androidx.lifecycle.b0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the lazily resolved owner's view-model store (even kinds) or its default creation extras (odd kinds). */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    /**
     * The owner must be a c4.d_2 whose value is a b0_2, or the casts in invoke() fail.
     */
    public ViewModelStoreSupplier(kotlin.Lazy owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Each call reads the owner's value again. Kinds 0, 2, 4 and 6 return its view-model store,
     * and every other kind returns its creation extras.
     */
    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((b0_2) ((kotlin.Lazy) this.owner).getValue()).f();
            case 1:
                b0_2 viewModelStoreOwner = (b0_2) ((kotlin.Lazy) this.owner).getValue();
                // An owner that does not implement androidx.lifecycle.i_2 has no extras of its
                // own, so n0.a_2.b is returned instead.
                androidx.lifecycle.i_2 hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) viewModelStoreOwner : null;
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.e() : n0.a_2.b;
            case 2:
                return ((b0_2) ((kotlin.Lazy) this.owner).getValue()).f();
            case 3:
                b0_2 viewModelStoreOwner2 = (b0_2) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.i_2 hasDefaultViewModelProviderFactory2 = viewModelStoreOwner2 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) viewModelStoreOwner2 : null;
                return hasDefaultViewModelProviderFactory2 != null ? hasDefaultViewModelProviderFactory2.e() : n0.a_2.b;
            case 4:
                return ((b0_2) ((kotlin.Lazy) this.owner).getValue()).f();
            case 5:
                b0_2 viewModelStoreOwner3 = (b0_2) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.i_2 hasDefaultViewModelProviderFactory3 = viewModelStoreOwner3 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) viewModelStoreOwner3 : null;
                return hasDefaultViewModelProviderFactory3 != null ? hasDefaultViewModelProviderFactory3.e() : n0.a_2.b;
            case 6:
                return ((b0_2) ((kotlin.Lazy) this.owner).getValue()).f();
            default:
                b0_2 viewModelStoreOwner4 = (b0_2) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.i_2 hasDefaultViewModelProviderFactory4 = viewModelStoreOwner4 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) viewModelStoreOwner4 : null;
                return hasDefaultViewModelProviderFactory4 != null ? hasDefaultViewModelProviderFactory4.e() : n0.a_2.b;
        }
    }
}
