package com.selvabex.saas;

import android.app.Application;

import app.bootstrap.HostBootstrap;
import app.compat.WrapperHolder;
import app.di.ApplicationComponent;
import app.di2.ActivityComponentHolder;
import app.settings.SettingsRepository;

import generated.GeneratedComponentOwner;

/**
 * The application: owns the singleton component (built once, on first use, by the holder) so that the
 * activities, fragments and the service find it through GeneratedComponentOwner.
 */
public class App extends Application implements GeneratedComponentOwner {
    public final ActivityComponentHolder componentManager = new ActivityComponentHolder(new WrapperHolder(0, this));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.getComponent();
    }

    /** The panel hosts in use (the panel URL and the server host name). */
    public final HostBootstrap getPanel() {
        return ((ApplicationComponent) generatedComponent()).hostBootstrapProvider.get();
    }

    public final SettingsRepository settings() {
        return ((ApplicationComponent) generatedComponent()).settingsRepositoryProvider.get();
    }
}
