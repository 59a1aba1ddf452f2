/*
 * Holds one SeriesEpisodesActivity and, when called back, assigns six of its fields from the
 * application component's providers.
 */
package app.series;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ApplicationComponent;

import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public final class SeriesEpisodesInjector implements OnContextAvailableListener {
    public final SeriesEpisodesActivity activity;

    public SeriesEpisodesInjector(SeriesEpisodesActivity activity) {
        this.activity = activity;
    }

    // The activity's inject step, once its context is available: its fields from the singleton component.
    @Override
    public final void onContextAvailable(Context context) {
        // The application context must implement GeneratedComponentManager and yield an
        // ApplicationComponent, or either cast throws ClassCastException.
        ApplicationComponent root = (ApplicationComponent) ((GeneratedComponentManager) activity.getApplicationContext()).generatedComponent();
        activity.xtream = root.xtreamApi.get();
        activity.http = root.httpClientProvider.get();
        activity.favorites = root.userSettingsRepository.get();
        activity.history = root.watchHistoryRepository.get();
        activity.storage = root.settingsRepository.get();
        // The DAO is read from the database instance rather than from a provider of its own.
        activity.dao = root.database.get().getSeriesDao();
    }
}
