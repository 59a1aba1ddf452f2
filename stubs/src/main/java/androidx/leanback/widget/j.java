package androidx.leanback.widget;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a0_2;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Adapter (not leanback): one shortened name for three roles. As FragmentActivity's FragmentController
 * in MainActivity (new j(17, host)): d = the host, t() = noteStateNotSaved, which the real FragmentActivity
 * superclass does itself (so it does nothing here). As ViewModelProvider (new j(store, factory).p(kclass)):
 * p = get(modelClass). As GMS's ConnectionProgressReportCallbacks it is only a parameter type
 * (app.gms.ApiClient).
 */
public final class j {
    public final Object d;
    private final ViewModelProvider provider;

    public j(int kind, Object host) {
        this.d = host;
        this.provider = null;
    }

    public j(a0_2 store, ViewModelProvider.Factory factory) {
        this.d = null;
        this.provider = new ViewModelProvider(store.store, factory);
    }

    public final void t() {
    }

    @SuppressWarnings("unchecked")
    public final ViewModel p(Object modelClass) {
        Class<? extends ViewModel> javaClass = modelClass instanceof KClass
                ? (Class<? extends ViewModel>) JvmClassMappingKt.getJavaClass((KClass<?>) modelClass)
                : (Class<? extends ViewModel>) modelClass;
        return this.provider.get(javaClass);
    }
}
