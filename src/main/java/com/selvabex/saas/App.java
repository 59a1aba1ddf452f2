package com.selvabex.saas;

import android.app.Application;

import app.bootstrap.HostBootstrap;
import app.compat.WrapperHolder;
import app.di.ApplicationComponent;
import app.di2.ActivityComponentHolder;
import app.settings.SettingsRepository;

import app.home.FlowActionCollector;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The application: owns the singleton component (built once, on first use, by the holder) so that the
 * activities, fragments and the service find it through GeneratedComponentManager.
 */
public class App extends Application implements GeneratedComponentManager<Object> {
    public final ActivityComponentHolder componentManager = new ActivityComponentHolder(new WrapperHolder(0, this));

    /** For the app's life: each panel host change is saved in settings (FlowActionCollector kind 1), in an app scope. */
    @Override
    public void onCreate() {
        super.onCreate();
        FlowActionCollector hostSync = new FlowActionCollector(1, this);
        FlowKt.launchIn(FlowKt.onEach(((ApplicationComponent) generatedComponent()).panelApi.get().getHostChangesSink(), (change, next) -> hostSync.emit(change, next)),
                CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /** The panel hosts in use (the panel URL and the server host name). */
    public final HostBootstrap getPanel() {
        return ((ApplicationComponent) generatedComponent()).hostBootstrapProvider.get();
    }

    public final SettingsRepository settings() {
        return ((ApplicationComponent) generatedComponent()).settingsRepositoryProvider.get();
    }
}
