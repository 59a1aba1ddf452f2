/*
 * Hilt's activity component. It holds the singleton component, the activity-retained component
 * that built it, and the activity. Its view-model factory builds a ViewModelComponentImpl from the
 * singleton component for the class names in KEYS. Its fragment builder creates
 * FragmentComponentImpl instances from the same two parent components, so every fragment reaches
 * the same singletons as its activity.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import android.app.Activity;

import app.di2.ActivityComponentBuilderEntryPoint;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The activity component: gives the activity's view-model factory and builds the fragment components.
 */
public final class ActivityParts implements GeneratedComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponentBuilderEntryPoint {
    public final ApplicationComponent rootComponent;
    /**
     * The ViewModelEntryPoint that built this component; it is passed on unchanged to each
     * fragment component.
     */
    public final ViewModelEntryPoint parentComponent;
    public final Activity activity;

    public ActivityParts(ApplicationComponent rootComponent, ViewModelEntryPoint parentComponent, Activity activity) {
        this.rootComponent = rootComponent;
        this.parentComponent = parentComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new ViewModelComponentImpl.Builder is made on each call from the singleton component
        // alone, so the view models it builds draw only on singleton objects.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelComponentImpl.KEYS, new ViewModelComponentImpl.Builder(this.rootComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new anonymous builder that holds no state of its own.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // A new FragmentComponentImpl on every build; nothing is cached, so two fragments
                // never share a component object.
                return new FragmentComponentImpl(ActivityParts.this.rootComponent, ActivityParts.this.parentComponent);
            }
        };
    }
}
