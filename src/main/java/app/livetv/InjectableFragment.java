/*
 * Provides Hilt injection for LiveTvFragment. It owns the fragment's component manager, wraps the
 * fragment's context and layout inflater so Hilt can resolve dependencies through them, and fills
 * the fragment's fields on attach. Both onAttach overloads create the context wrapper before
 * injecting, and injection happens at most once per instance. The component manager is created
 * lazily under a lock, so concurrent calls to generatedComponent share one instance.
 */
package app.livetv;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

public abstract class InjectableFragment extends fragments.FragmentBase implements GeneratedComponentManager<Object> {
    /**
     * Created on first need and then kept, and onAttach(Activity) requires any later attach to
     * come from the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read by getContext: when true, the wrapper is returned even while the fragment has no base
     * context.
     */
    public boolean wrapperNeeded;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater gives views inflated here the wrapped context instead of the plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper, and later calls keep it even if the base context
        // changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.wrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context, this returns null unless the flag set in ensureContextWrapper is
        // true. For example, after detach with the flag false, callers get null.
        if (super.getContext() == null && !this.wrapperNeeded) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach from a different activity fails this check with IllegalStateException
        // instead of reusing a wrapper built for the earlier activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDependencies();
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        ensureContextWrapper();
        injectDependencies();
    }

    /**
     * volatile makes the double-checked creation below hand a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Fills the fragment's dependencies from the singleton component, once.
    public final void injectDependencies() {
        // The flag is set before the fields are filled, so if a provider throws, later attaches do
        // not try again.
        if (!injected) {
            injected = true;
            FragmentComponentImpl entryPoint = (FragmentComponentImpl) generatedComponent();
            // Because of this cast, injection only works when the subclass is LiveTvFragment, and
            // any other subclass throws ClassCastException here.
            LiveTvFragment fragment = (LiveTvFragment) this;
            ApplicationComponent sc = entryPoint.singletonComponent;
            fragment.streamHttp = (HttpTransport) sc.httpTransport.get();
            fragment.settingsRepository = (SettingsRepository) sc.settingsRepository.get();
            // storage and settingsRepository come from the same provider, and whether they share
            // one instance depends on that binding's scope.
            fragment.storage = (SettingsRepository) sc.settingsRepository.get();
            fragment.panel = (PanelApi) sc.panelApi.get();
            fragment.connectivity = (NetworkBufferController) sc.networkBufferController.get();
            fragment.authService = (AuthService) sc.authService.get();
        }
    }
}
