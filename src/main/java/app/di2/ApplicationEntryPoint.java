package app.di2;

/**
 * Entry point ServiceComponentHolder looks up on the Application (Hilt's ServiceComponentBuilderEntryPoint
 * role): the application component implements it, and the holder reads it as app.di.ApplicationComponent.
 */
public interface ApplicationEntryPoint {
}
