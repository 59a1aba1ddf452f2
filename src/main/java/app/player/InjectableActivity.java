package app.player;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Y_2;

import com.selvabex.saas.ui.player.MediaPlayerActivity;

import base.BaseActivity;

import B3.c_2;

import generated.GeneratedComponentOwner;

import app.di2.ComponentManager;

import factories.FactoryWrapper;

import app.injection.ContextListener;

/**
 * Subclasses must be MediaPlayerActivity, because the constructor casts this to it.
 */
public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public c_2 savedStateHolder;

    public InjectableActivity() {
        addContextListener(new ContextListener((MediaPlayerActivity) this, 3));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Y_2 viewModelFactory() {
        return FactoryWrapper.wrap(this, super.viewModelFactory());
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * manager, and the lock makes sure only one manager is created.
     */
    public final ComponentManager getComponentManager() {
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
        // savedStateHolder is assigned only when the application is a GeneratedComponentOwner. The
        // payload is filled only when the holder reports it needs one.
        if ((application instanceof GeneratedComponentOwner) && (this.savedStateHolder = getComponentManager().wrapperHolder()).needsPayload()) {
            this.savedStateHolder.payload = defaultPayload();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The handle stays null if onCreate never assigned it. Clearing the payload drops what
        // this activity put there.
        c_2 wrapperHolder = this.savedStateHolder;
        if (wrapperHolder != null) {
            wrapperHolder.payload = null;
        }
    }
}
