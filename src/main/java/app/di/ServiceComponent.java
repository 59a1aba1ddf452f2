package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component: FcmService reads the singleton component from it (appComponent).
 */
public final class ServiceComponent implements GeneratedComponent, dagger.hilt.android.components.ServiceComponent {
    public final ApplicationComponent appComponent;

    public ServiceComponent(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }
}
