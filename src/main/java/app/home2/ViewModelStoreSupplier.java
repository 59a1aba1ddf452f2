/*
 * Resolves a lazily held ViewModelStoreOwner and returns either its ViewModelStore or its default
 * CreationExtras, with kind choosing which. Kinds 0, 2, 4 and 6 return the store, while 1, 3, 5
 * and every other value return the extras. HomeFragment builds kinds 0 and 1 over the same Lazy
 * and hands them, with DefaultFactorySupplier, to ViewModelLazy. The store, extras and factory
 * therefore all come from one owner, and that owner is read only when invoke runs.
 */
package app.home2;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the lazily resolved owner's view-model store (even kinds) or its default creation extras (odd kinds). */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    /**
     * Stored as Object, although the constructor only accepts a kotlin.Lazy. invoke casts it back.
     */
    public final Object owner;

    /**
     * The owner must be a kotlin.Lazy whose value is a ViewModelStoreOwner, or the casts in invoke() fail.
     */
    public ViewModelStoreSupplier(kotlin.Lazy owner, int kind) {
        // super(0) records an arity of zero for the Lambda base.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getValue forces the Lazy, building the owner on first use. The store returned is
                // where that owner keeps its view models.
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory has no extras of its
                // own, so CreationExtras.Empty is returned instead.
                androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 2:
                // Same as kind 0.
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = viewModelStoreOwner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                // Same as kind 1, returning CreationExtras.Empty when the owner offers no default
                // extras.
                return hasDefaultViewModelProviderFactory2 != null ? hasDefaultViewModelProviderFactory2.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 4:
                // Same as kind 0.
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = viewModelStoreOwner3 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                return hasDefaultViewModelProviderFactory3 != null ? hasDefaultViewModelProviderFactory3.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 6:
                // Same as kind 0.
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            // Every kind not listed, including negative values and values above 6, returns extras
            // like the odd kinds.
            default:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory4 = viewModelStoreOwner4 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner4 : null;
                return hasDefaultViewModelProviderFactory4 != null ? hasDefaultViewModelProviderFactory4.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
    }
}
