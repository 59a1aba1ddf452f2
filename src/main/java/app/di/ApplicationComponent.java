/*
 * The app's singleton Hilt component. The constructor wraps every application-scoped object in a
 * DoubleCheck provider, so each is built on its first get, even when threads race, and the same
 * instance is returned after that. Providers call each other's get, so the graph is built on
 * demand in dependency order: OkHttpClient before HttpTransport, HttpTransport before PanelApi,
 * and the database before any repository. Several fields are second names for the same provider.
 * The retained-component builder passes this component to each new ViewModelEntryPoint, and from
 * there it is passed on to the activity, fragment and view-model components.
 */
package app.di;

import android.content.Context;

import api.PanelApi;
import api.XtreamClient;

import app.bootstrap.HostBootstrap;
import app.buffer.NetworkBufferController;
import app.di2.ApplicationEntryPoint;
import app.live.LiveRepository;
import app.live.MovieRepository;
import app.live.SeriesRepository;
import app.net.HttpTransport;
import app.notifications.NotificationStore;
import app.settings.SettingsRepository;
import app.userdata.UserSettingsRepository;
import app.userdata.WatchHistoryRepository;

import auth.AuthService;
import auth.AuthStore;

import com.selvabex.saas.data.db.AppDatabase;

import com.google.gson.Gson;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import entrypoint.GlideEntryPoint;

import okhttp3.OkHttpClient;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

import modules.ComponentModule;

/**
 * The singleton component, written by hand: each provider creates its object once (DoubleCheck) and
 * hands it out under the names the code reads. It is also the entry point the Hilt managers, the
 * service holder and the Glide module look up on the application.
 */
public final class ApplicationComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, ApplicationEntryPoint, GlideEntryPoint {
    public final ComponentModule module;
    public final ApplicationComponent instance = this;
    public final Context context;
    public final Provider<Gson> gsonProvider;
    public final Provider<OkHttpClient> httpClientProvider;
    public final Provider<NetworkBufferController> networkBufferController;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<SettingsRepository> storageProvider;
    public final Provider<SettingsRepository> settingsRepository;
    public final Provider<HttpTransport> httpTransport;
    public final Provider<PanelApi> panelApi;
    public final Provider<XtreamClient> xtreamApi;
    public final Provider<AuthService> authServiceProvider;
    public final Provider<AuthService> authService;
    public final Provider<HostBootstrap> hostBootstrapProvider;
    public final Provider<AuthStore> authStore;
    public final Provider<AppDatabase> database;
    public final Provider<LiveRepository> liveRepository;
    public final Provider<MovieRepository> movieRepository;
    public final Provider<SeriesRepository> seriesRepository;
    public final Provider<UserSettingsRepository> userSettingsRepository;
    public final Provider<WatchHistoryRepository> watchHistoryRepository;
    public final Provider<NotificationStore> notificationStoreProvider;
    public final Provider<NotificationStore> contentRepositoryProvider;

    public ApplicationComponent(ComponentModule module) {
        this.module = module;
        // The context is the module's application, so every singleton built from it holds that
        // object rather than an activity.
        this.context = module.application;
        this.gsonProvider = DoubleCheck.provider(Gson::new);
        // One OkHttpClient with default settings is shared by HttpTransport and XtreamClient, so
        // they use the same connection pool and dispatcher.
        this.httpClientProvider = DoubleCheck.provider(OkHttpClient::new);
        this.networkBufferController = DoubleCheck.provider(() -> new NetworkBufferController(this.context));
        this.settingsRepositoryProvider = DoubleCheck.provider(() -> new SettingsRepository(this.context));
        // storageProvider and settingsRepository are the same provider object as
        // settingsRepositoryProvider, so all three hand out one SettingsRepository.
        this.storageProvider = this.settingsRepositoryProvider;
        this.settingsRepository = this.settingsRepositoryProvider;
        this.httpTransport = DoubleCheck.provider(() -> new HttpTransport(this.httpClientProvider.get()));
        // The first PanelApi get also builds HttpTransport, SettingsRepository and Gson if they do
        // not exist yet; both clients get Dispatchers.IO for their work.
        this.panelApi = DoubleCheck.provider(() -> new PanelApi(this.httpTransport.get(), this.settingsRepository.get(), this.gsonProvider.get(), Dispatchers.getIO()));
        this.xtreamApi = DoubleCheck.provider(() -> new XtreamClient(this.httpClientProvider.get(), Dispatchers.getIO()));
        this.authServiceProvider = DoubleCheck.provider(() -> new AuthService(this.panelApi.get(), this.xtreamApi.get(), this.settingsRepository.get()));
        // authService is authServiceProvider under a second name.
        this.authService = this.authServiceProvider;
        this.hostBootstrapProvider = DoubleCheck.provider(() -> new HostBootstrap(this.panelApi.get(), this.settingsRepository.get()));
        this.authStore = DoubleCheck.provider(() -> new AuthStore(this.settingsRepository.get()));
        // AppDatabase.build runs once, on the first get of this provider or of any repository
        // below it.
        this.database = DoubleCheck.provider(() -> AppDatabase.build(this.context));
        // All five repositories take their DAO from the one database instance; the three catalogue
        // repositories also get the same panel and Xtream clients, settings and auth store.
        this.liveRepository = DoubleCheck.provider(() -> new LiveRepository(this.database.get().getLiveDao(), this.panelApi.get(), this.xtreamApi.get(), this.settingsRepository.get(), this.authStore.get()));
        this.movieRepository = DoubleCheck.provider(() -> new MovieRepository(this.database.get().getMovieDao(), this.panelApi.get(), this.xtreamApi.get(), this.settingsRepository.get(), this.authStore.get()));
        this.seriesRepository = DoubleCheck.provider(() -> new SeriesRepository(this.database.get().getSeriesDao(), this.panelApi.get(), this.xtreamApi.get(), this.settingsRepository.get(), this.authStore.get()));
        this.userSettingsRepository = DoubleCheck.provider(() -> new UserSettingsRepository(this.database.get().getItemSettingsDao()));
        this.watchHistoryRepository = DoubleCheck.provider(() -> new WatchHistoryRepository(this.database.get().getWatchHistoryDao()));
        this.notificationStoreProvider = DoubleCheck.provider(() -> new NotificationStore(this.settingsRepository.get(), this.gsonProvider.get()));
        // contentRepositoryProvider is the notification store provider under a second name, so
        // both give one NotificationStore.
        this.contentRepositoryProvider = this.notificationStoreProvider;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new ViewModelEntryPoint, so each retained scope gets its own retained
        // lifecycle while sharing these singletons.
        return () -> new ViewModelEntryPoint(this);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set contributes no value, so Hilt keeps its default for the fragment getContext
        // fix.
        return Collections.emptySet();
    }
}
