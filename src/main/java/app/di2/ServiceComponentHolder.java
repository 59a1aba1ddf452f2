/*
 * Lazily builds a ServiceComponent for an FcmService from the application-level component, which
 * it reaches through the service's Application. The component is created on the first
 * generatedComponent call and returned from the field on every later call.
 */
package app.di2;

import app.di.ApplicationComponent;
import app.di.ServiceComponent;

import dagger.hilt.EntryPoints;

import dagger.hilt.internal.Preconditions;

import android.app.Application;

import com.selvabex.saas.firebase.FcmService;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ServiceComponentHolder implements GeneratedComponentManager<Object> {
    public ServiceComponent component;
    public final FcmService service;

    public ServiceComponentHolder(FcmService fcmService) {
        this.service = fcmService;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            FcmService fcmService = this.service;
            Application application = fcmService.getApplication();
            boolean z = application instanceof GeneratedComponentManager;
            Object[] objArr = new Object[1];
            objArr[0] = application.getClass();
            // The Application must implement GeneratedComponentManager. Otherwise checkState
            // fails with the class name. The check runs only on the first call.
            Preconditions.checkState(z, "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", objArr);
            // Casts the Application's entry point to ApplicationComponent, and that component's
            // instance field seeds the new ServiceComponent.
            this.component = new ServiceComponent(((ApplicationComponent) (ApplicationEntryPoint) EntryPoints.get(application, ApplicationEntryPoint.class)).instance);
        }
        return this.component;
    }
}
