/*
 * Builds the app's Hilt view models. Hilt's factory checks a class name against KEYS, and for a
 * match takes the provider under that name from getHiltViewModelMap, which constructs the view
 * model from the singleton component's repositories and clients. Builder gathers the
 * SavedStateHandle and creates one component each time build is called.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.home2.HomeViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import app.livetv.LiveTvViewModel;
import app.movies.MoviesViewModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The view-model component: builds the app's view models from the singleton component's objects.
 * KEYS names the view models it builds; the Hilt factory hands every other class to the default one.
 */
public final class ViewModelComponentImpl implements GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Each name here must match a map key in getHiltViewModelMap exactly, since a name in KEYS is
     * routed to this component for its provider.
     */
    public static final Set<String> KEYS = new HashSet<>(Arrays.asList(
            "app.livetv.LiveTvViewModel",
            "app.home2.HomeViewModel",
            "app.movies.MoviesViewModel",
            "app.series.SeriesViewModel"));
    public final ApplicationComponent singletonComponent;
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(ApplicationComponent singletonComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // LinkedHashMap keeps the order of the puts. Each lambda builds a new view model on each
        // get, while the repositories and clients it passes are the singleton instances.
        Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
        // A repository's get here may be its first, which then also builds the database and the
        // clients behind it.
        map.put("app.livetv.LiveTvViewModel", () -> new LiveTvViewModel(singletonComponent.liveRepository.get(), singletonComponent.xtreamApi.get(),
                singletonComponent.settingsRepository.get(), singletonComponent.userSettingsRepository.get()));
        map.put("app.home2.HomeViewModel", () -> new HomeViewModel(this.singletonComponent.movieRepository.get(), this.singletonComponent.seriesRepository.get(),
                this.singletonComponent.userSettingsRepository.get(), this.singletonComponent.watchHistoryRepository.get()));
        map.put("app.movies.MoviesViewModel", () -> new MoviesViewModel(this.singletonComponent.movieRepository.get(), this.singletonComponent.userSettingsRepository.get(),
                this.singletonComponent.watchHistoryRepository.get(), this.singletonComponent.settingsRepository.get()));
        map.put("app.series.SeriesViewModel", () -> new app.series.SeriesViewModel(this.singletonComponent.seriesRepository.get(),
                this.singletonComponent.userSettingsRepository.get(), this.singletonComponent.settingsRepository.get()));
        return map;
    }

    public static final class Builder implements ViewModelComponentBuilder {
        private final ApplicationComponent singletonComponent;
        private SavedStateHandle savedStateHandle;

        public Builder(ApplicationComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // build hands on whatever handle was set here, or null if this was not called first.
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each build creates a new component, so every view model gets one of its own.
            return new ViewModelComponentImpl(this.singletonComponent, this.savedStateHandle);
        }
    }
}
