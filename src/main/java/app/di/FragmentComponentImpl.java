/*
 * Hilt's fragment component. It keeps the singleton component under two field names, plus the
 * activity-retained component it came from, and it is the injector the movies, series and settings
 * fragments use. Its view-model factory is built the same way as the one in ActivityParts, from
 * the singleton component and KEYS, so a fragment's view models are built by the same providers as
 * its activity's.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * The fragment component: the fragments read the singleton component from it (singletonComponent, also
 * named appComponent) and take their view-model factory from it.
 */
public final class FragmentComponentImpl implements GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        app.movies.MoviesFragmentInjector, app.series.SeriesFragmentInjector, app.settings2.SettingsFragmentInjector {
    public final ApplicationComponent singletonComponent;
    /**
     * appComponent is the same object as singletonComponent, set from the one constructor
     * argument.
     */
    public final ApplicationComponent appComponent;
    public final ViewModelEntryPoint parentComponent;

    public FragmentComponentImpl(ApplicationComponent singletonComponent, ViewModelEntryPoint parentComponent) {
        this.singletonComponent = singletonComponent;
        this.appComponent = singletonComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new builder on each call, made from the singleton component alone, so nothing from the
        // fragment goes into the view-model component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelComponentImpl.KEYS, new ViewModelComponentImpl.Builder(this.singletonComponent));
    }
}
