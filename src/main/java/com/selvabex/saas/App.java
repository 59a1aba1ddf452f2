package com.selvabex.saas;

import android.app.Application;

import app.compat.WrapperHolder;
import app.di2.ActivityComponentHolder;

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
}
