package app.home2;

import app.livetv.LiveTvFragment;
import app.movies.MoviesFragment;
import app.series.SeriesFragment;

import android.content.Context;

import androidx.lifecycle.Y_2;
import androidx.lifecycle.b0_2;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default view-model factory, falling back to the fragment's own;
 * kind 3 instead supplies the preferences data store file.
 */
public final class DefaultFactorySupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object source;
    public final Object owner;

    /**
     * obj is the fallback fragment, or a Context for kind 3. obj2 is the lazy owner, which kind 3
     * ignores.
     */
    public DefaultFactorySupplier(Object obj, int i, Object obj2) {
        super(0);
        this.kind = i;
        this.source = obj;
        this.owner = obj2;
    }

    /**
     * source must match the kind: 0 HomeFragment, 1 LiveTvFragment, 2 MoviesFragment, 3 a Context,
     * any other SeriesFragment. A mismatch fails the cast.
     */
    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                b0_2 viewModelStoreOwner = (b0_2) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.i_2 hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) viewModelStoreOwner : null;
                // The owner's factory is used only when the owner offers one and it is non-null.
                // Otherwise the fragment's own factory d() is returned.
                if (hasDefaultViewModelProviderFactory != null) {
                    Y_2 defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.d();
                    if (defaultViewModelProviderFactory != null) return defaultViewModelProviderFactory;
                }
                return ((HomeFragment) this.source).d();
            case 1:
                b0_2 viewModelStoreOwner2 = (b0_2) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.i_2 hasDefaultViewModelProviderFactory2 = viewModelStoreOwner2 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) viewModelStoreOwner2 : null;
                if (hasDefaultViewModelProviderFactory2 != null) {
                    Y_2 defaultViewModelProviderFactory2 = hasDefaultViewModelProviderFactory2.d();
                    if (defaultViewModelProviderFactory2 != null) return defaultViewModelProviderFactory2;
                }
                return ((LiveTvFragment) this.source).d();
            case 2:
                b0_2 viewModelStoreOwner3 = (b0_2) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.i_2 hasDefaultViewModelProviderFactory3 = viewModelStoreOwner3 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) viewModelStoreOwner3 : null;
                if (hasDefaultViewModelProviderFactory3 != null) {
                    Y_2 defaultViewModelProviderFactory3 = hasDefaultViewModelProviderFactory3.d();
                    if (defaultViewModelProviderFactory3 != null) return defaultViewModelProviderFactory3;
                }
                return ((MoviesFragment) this.source).d();
            case 3:
                // The result is <filesDir>/datastore/tiger_ott_prefs.preferences_pb. Using the
                // application context gives the same path whichever context is passed in.
                Context context = (Context) this.source;
                String concat = "tiger_ott_prefs".concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(concat, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(concat));
            default:
                b0_2 viewModelStoreOwner4 = (b0_2) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.i_2 hasDefaultViewModelProviderFactory4 = viewModelStoreOwner4 instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) viewModelStoreOwner4 : null;
                if (hasDefaultViewModelProviderFactory4 != null) {
                    Y_2 defaultViewModelProviderFactory4 = hasDefaultViewModelProviderFactory4.d();
                    if (defaultViewModelProviderFactory4 != null) return defaultViewModelProviderFactory4;
                }
                return ((SeriesFragment) this.source).d();
        }
    }
}
