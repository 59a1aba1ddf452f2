package app.livetv;

import a.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import api.PanelApi;
import app.buffer.NetworkBufferController;
import app.di.ApplicationComponent;
import app.di.FragmentComponentImpl;
import app.net.HttpTransport;
import app.settings.SettingsRepository;
import auth.AuthService;

import com.selvabex.saas.ui.shell.MainActivity;

import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends i0.v_2 implements generated.GeneratedComponentOwner {
    public X3.j contextWrapper;
    public boolean wrapperNeeded;

    @Override
    public final LayoutInflater C(Bundle bundle) {
        LayoutInflater inflater = super.C(bundle);
        // The inflater is cloned onto the fragment's wrapper context so views inflated through it
        // get that wrapper.
        return inflater.cloneInContext(new X3.j(inflater, this));
    }

    /**
     * The wrapper is built once, on first need, from the base context; later calls keep it even if
     * the base context changes.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.k();
            this.contextWrapper = new X3.j(context, this);
            this.wrapperNeeded = a_2.o(super.k());
        }
    }

    @Override
    public final Context k() {
        // Returns null only when there is no base context and no wrapper was flagged as needed.
        if (super.k() == null && !this.wrapperNeeded) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.Y_2 d() {
        return c3.b_2.p(this, super.d());
    }

    @Override
    public final void w(Activity activity) {
        this.G_3 = true;
        X3.j wrapper = this.contextWrapper;
        // Reattaching to a different activity fails this check; the same activity may attach
        // again.
        Preconditions.checkState(wrapper == null || X3.f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDependencies();
    }

    @Override
    public final void x(Context activity) {
        super.x(activity);
        ensureContextWrapper();
        injectDependencies();
    }

    public volatile X3.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field plus the lock build one componentManager even
        // when called from several threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new X3.f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    // Fills the fragment's dependencies from the singleton component, once.
    public final void injectDependencies() {
        // The flag makes injection happen once although both attach paths call it.
        if (!injected) {
            injected = true;
            FragmentComponentImpl entryPoint = (FragmentComponentImpl) b();
            // Only a LiveTvFragment can be injected here; any other subclass fails this cast.
            LiveTvFragment fragment = (LiveTvFragment) this;
            ApplicationComponent sc = entryPoint.singletonComponent;
            fragment.streamHttp = (HttpTransport) sc.seriesStore.get();
            fragment.settingsRepository = (SettingsRepository) sc.settingsRepository.get();
            fragment.storage = (SettingsRepository) sc.settingsRepository.get();
            fragment.panel = (PanelApi) sc.panelApi.get();
            fragment.connectivity = (NetworkBufferController) sc.networkBufferController.get();
            fragment.authService = (AuthService) sc.authService.get();
        }
    }
}
