/*
 * Hilt's activity-retained component. ApplicationComponent builds one per retained scope, and this
 * component builds an ActivityParts for each activity instance, passing itself as the parent. Its
 * retained lifecycle is created on the first request and then reused, so every activity component
 * built from it sees the same lifecycle object.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.di2.ComponentEntryPoint;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import android.app.Activity;

/**
 * The activity-retained component: lives as long as the activity's ViewModelStore, owns the retained
 * lifecycle that is cleared with it, and builds the activity components.
 */
public final class ViewModelEntryPoint implements GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ComponentEntryPoint {
    public final ApplicationComponent rootComponent;
    /**
     * The DoubleCheck provider creates the RetainedLifecycleImpl on the first
     * getActivityRetainedLifecycle call and returns that same object on every later call.
     */
    public final Provider<RetainedLifecycleImpl> releasableProvider = DoubleCheck.provider(RetainedLifecycleImpl::new);

    public ViewModelEntryPoint(ApplicationComponent rootComponent) {
        this.rootComponent = rootComponent;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.releasableProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            // Holds the activity set through activity(); build passes null if activity was not
            // called first.
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // A new ActivityParts on every build, with this component as its parent, so each
                // activity built here shares this retained lifecycle.
                return new ActivityParts(ViewModelEntryPoint.this.rootComponent, ViewModelEntryPoint.this, this.activity);
            }
        };
    }
}
