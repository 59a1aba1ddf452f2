/*
 * Base activity for injection: it lazily builds one ComponentManager per instance, exposes that
 * manager's generated component, and wraps the default ViewModel factory through
 * DefaultViewModelFactories. The constructor registers a ContextListener to run once a context
 * becomes available. onCreate and onDestroy set and clear a SavedStateHandleHolder's extras over
 * the activity's life.
 */
package app.player;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selvabex.saas.ui.player.MediaPlayerActivity;

import androidx.appcompat.app.AppCompatActivity;

import hilt.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di2.ComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.injection.ContextListener;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHolder;

    public InjectableActivity() {
        // Because of this cast, only a MediaPlayerActivity can extend this class; any other
        // subclass fails with ClassCastException during construction.
        addOnContextAvailableListener(new ContextListener((MediaPlayerActivity) this, 3));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check under the lock ensures only one manager is created even when threads
        // race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Application application = getApplication();
        // savedStateHolder is assigned only when the application is a GeneratedComponentManager. The
        // extras are set only when the holder reports it needs them.
        if ((application instanceof GeneratedComponentManager) && (this.savedStateHolder = getComponentManager().wrapperHolder()).isInvalid()) {
            this.savedStateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The handle stays null if onCreate never assigned it. Clearing the extras drops what
        // this activity put there.
        SavedStateHandleHolder wrapperHolder = this.savedStateHolder;
        if (wrapperHolder != null) {
            wrapperHolder.extras = null;
        }
    }
}
