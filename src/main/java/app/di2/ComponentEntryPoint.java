package app.di2;

/**
 * Entry point ComponentViewModel looks up on the activity-retained component (Hilt's
 * ActivityRetainedLifecycleEntryPoint role): that component implements it, and the view model reads it
 * as app.di.ViewModelEntryPoint.
 */
public interface ComponentEntryPoint {
}
