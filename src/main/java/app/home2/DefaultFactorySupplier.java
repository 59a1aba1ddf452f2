/*
 * Produces a value on demand for a lazily built view model or data store, with kind choosing what
 * invoke returns. Kinds 0, 1, 2 and every other value except 3 read the view-model owner from a
 * kotlin.Lazy. They return its default ViewModelProvider.Factory, or else the default factory of
 * the fragment in source: a HomeFragment, LiveTvFragment, MoviesFragment or SeriesFragment, in
 * that order. Kind 3 treats source as a Context and returns a File under the application's files
 * directory. HomeFragment passes kind 0 as the factory producer of its ViewModelLazy, so invoke
 * runs only when the view model is first built.
 */
package app.home2;

import app.livetv.LiveTvFragment;
import app.movies.MoviesFragment;
import app.series.SeriesFragment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default view-model factory, falling back to the fragment's own;
 * kind 3 instead supplies the preferences data store file.
 */
public final class DefaultFactorySupplier extends Lambda implements Function0 {
    /**
     * Must match the runtime types stored in source and owner, or the casts in invoke throw
     * ClassCastException.
     */
    public final int kind;
    /**
     * A fragment for the factory kinds, a Context for kind 3.
     */
    public final Object source;
    /**
     * For the factory kinds, a kotlin.Lazy whose value is a ViewModelStoreOwner. Reading it inside
     * invoke rather than in the constructor delays creating the owner until a factory is actually
     * needed. Kind 3 never reads it.
     */
    public final Object owner;

    /**
     * Arguments arrive as (source, kind, owner), an order that differs from the field order.
     * super(0) records an arity of zero for the Lambda base.
     */
    public DefaultFactorySupplier(Object obj, int i, Object obj2) {
        super(0);
        this.kind = i;
        this.source = obj;
        this.owner = obj2;
    }

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Calling getValue here forces the Lazy, so the owner is built on the first invoke
                // if it does not yet exist.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                // The owner's factory is used only when the owner offers one and it is non-null.
                // Otherwise the fragment's own default factory is returned.
                if (hasDefaultViewModelProviderFactory != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) return defaultViewModelProviderFactory;
                }
                // The fallback casts source to HomeFragment, whose override wraps the base factory
                // with Hilt's fragment factory.
                return ((HomeFragment) this.source).getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = viewModelStoreOwner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                if (hasDefaultViewModelProviderFactory2 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory2 = hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory2 != null) return defaultViewModelProviderFactory2;
                }
                // Same lookup as kind 0, but the fallback needs a LiveTvFragment in source.
                return ((LiveTvFragment) this.source).getDefaultViewModelProviderFactory();
            case 2:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = viewModelStoreOwner3 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                if (hasDefaultViewModelProviderFactory3 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory3 = hasDefaultViewModelProviderFactory3.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory3 != null) return defaultViewModelProviderFactory3;
                }
                // Same lookup again, with a MoviesFragment as the fallback source.
                return ((MoviesFragment) this.source).getDefaultViewModelProviderFactory();
            case 3:
                Context context = (Context) this.source;
                // Produces the file name tiger_ott_prefs.preferences_pb.
                String concat = "tiger_ott_prefs".concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(concat, "fileName");
                // Going through getApplicationContext gives the same files directory whichever
                // Context was stored. The file sits in a datastore subfolder of it.
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(concat));
            // Every kind not matched above, including negative values and values above 3, lands
            // here and needs a SeriesFragment in source.
            default:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory4 = viewModelStoreOwner4 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner4 : null;
                if (hasDefaultViewModelProviderFactory4 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory4 = hasDefaultViewModelProviderFactory4.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory4 != null) return defaultViewModelProviderFactory4;
                }
                return ((SeriesFragment) this.source).getDefaultViewModelProviderFactory();
        }
    }
}
