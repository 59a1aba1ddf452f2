/*
 * Fills activity fields from the application component when the activity's context becomes
 * available. Each instance pairs one activity object with a kind, and onContextAvailable casts the
 * activity to the type that kind expects, reaches the application component and assigns provider
 * results to the activity's fields. Most branches go from the activity's generated component,
 * viewed as ActivityParts, to its rootComponent, while the movie detail branch takes the component
 * straight from the App. Guarded branches flip a flag on the activity first, so a repeated
 * callback leaves the fields as they are.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import api.PanelApi;

import app.bootstrap.HostBootstrap;
import app.buffer.NetworkBufferController;
import app.di.ActivityParts;
import app.di.ApplicationComponent;
import app.net.HttpTransport;
import app.notifications.NotificationStore;
import app.settings.SettingsRepository;
import app.userdata.WatchHistoryRepository;

import auth.AuthService;

import com.selvabex.saas.App;
import com.selvabex.saas.ui.login.LoginActivity;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.selvabex.saas.ui.notifications.NotificationsActivity;
import com.selvabex.saas.ui.player.MediaPlayerActivity;
import com.selvabex.saas.ui.shell.MainActivity;
import com.selvabex.saas.ui.splash.SplashActivity;

/**
 * The activities' inject step, run once when their context is available: sets each activity's fields
 * from the singleton component its activity component leads to. Kind 0 Login, 1 the movie detail, 2 Notifications, 3 the player, 5 Main, 6 Splash.
 */
public final class ContextListener implements OnContextAvailableListener {
    /**
     * Held as Object and cast per kind; an activity of a different type than its kind expects
     * makes the cast throw ClassCastException.
     */
    public final Object activity;
    /**
     * Kinds other than 0, 1, 2, 3 and 5 all take the Splash branch.
     */
    public final int kind;

    public ContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                LoginActivity login = (LoginActivity) activity;
                // The flag is set before the providers are read, so any later callback on the same
                // activity skips this block.
                if (!login.componentInjected) {
                    login.componentInjected = true;
                    // generatedComponent() returns the activity component; viewing it as
                    // ActivityParts gives rootComponent, whose provider fields supply the
                    // instances.
                    ApplicationComponent root = ((ActivityParts) login.generatedComponent()).rootComponent;
                    login.authService = (AuthService) root.authServiceProvider.get();
                    login.storage = (SettingsRepository) root.settingsRepositoryProvider.get();
                }
                break;
            }
            case 1: {
                // The Kotlin detail screen has no generated base: its fields come from the App's component.
                MovieDetailActivity detail = (MovieDetailActivity) activity;
                // This branch has no injected flag, so each callback reassigns all six fields;
                // favorites and repository both get the result of userSettingsRepository.
                ApplicationComponent root = (ApplicationComponent) ((App) detail.getApplication()).generatedComponent();
                // The DAO is taken from the database at injection time rather than kept as a
                // provider.
                detail.movieDao = root.database.get().getMovieDao();
                detail.favorites = root.userSettingsRepository.get();
                detail.history = root.watchHistoryRepository.get();
                detail.storage = root.settingsRepository.get();
                detail.xtream = root.xtreamApi.get();
                detail.repository = root.userSettingsRepository.get();
                break;
            }
            case 2: {
                NotificationsActivity notifications = (NotificationsActivity) activity;
                if (!notifications.componentInjected) {
                    notifications.componentInjected = true;
                    ApplicationComponent root = ((ActivityParts) notifications.generatedComponent()).rootComponent;
                    notifications.notificationStore = (NotificationStore) root.notificationStoreProvider.get();
                }
                break;
            }
            case 3: {
                MediaPlayerActivity player = (MediaPlayerActivity) activity;
                // Same guard as the other branches, under this activity's own flag name.
                if (!player.injected) {
                    player.injected = true;
                    ApplicationComponent root = ((ActivityParts) player.generatedComponent()).rootComponent;
                    player.watchHistory = (WatchHistoryRepository) root.watchHistoryRepository.get();
                    player.streamHttp = (HttpTransport) root.httpTransport.get();
                    player.connectivity = (NetworkBufferController) root.networkBufferController.get();
                    player.settings = (SettingsRepository) root.settingsRepository.get();
                    player.authService = (AuthService) root.authService.get();
                    player.panelApi = (PanelApi) root.panelApi.get();
                }
                break;
            }
            case 5: {
                MainActivity main = (MainActivity) activity;
                if (!main.injected) {
                    main.injected = true;
                    ApplicationComponent root = ((ActivityParts) main.generatedComponent()).rootComponent;
                    // Main and Splash read the host bootstrap from the same provider field.
                    main.hostBootstrap = (HostBootstrap) root.hostBootstrapProvider.get();
                    main.api = (PanelApi) root.panelApi.get();
                    main.storage = (SettingsRepository) root.settingsRepository.get();
                    main.auth = (AuthService) root.authService.get();
                }
                break;
            }
            default: {
                SplashActivity splash = (SplashActivity) activity;
                if (!splash.injected) {
                    splash.injected = true;
                    ApplicationComponent root = ((ActivityParts) splash.generatedComponent()).rootComponent;
                    splash.hostBootstrap = (HostBootstrap) root.hostBootstrapProvider.get();
                    // Splash reads settings through settingsRepositoryProvider, as Login does,
                    // while the player and Main use settingsRepository.
                    splash.settings = (SettingsRepository) root.settingsRepositoryProvider.get();
                }
                break;
            }
        }
    }
}
