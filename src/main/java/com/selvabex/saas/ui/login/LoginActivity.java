/*
 * Runs the login screen, which offers an activation-code form and a username/password form. Its
 * component manager is created lazily under a lock, and onCreate must call onCreateInjected first
 * because that is where super.onCreate runs. onCreate then binds the views, picks the starting tab
 * from stored settings, prefills fields and gives each tab and button a LoginClickListener with
 * its own index. attemptLogin puts the screen into the loading state and launches
 * LoginAttemptBlock in the lifecycle scope. That block, like the listeners, works on the activity
 * through setActiveTab, setLoading, showError and the view fields.
 */
package com.selvabex.saas.ui.login;

import hilt.SavedStateHandleHolder;

import app.settings.SettingsRepository;

import auth.Credentials;
import auth.AuthService;

import app.injection.ContextListener;
import context.LoginAttemptBlock;
import context.LoginClickListener;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.selvabex.saas.R;

import config.AppConfig;

import coroutines.CoroutineBuilders;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di2.ComponentManager;

public final class LoginActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built instance
     * written by another thread.
     */
    public volatile ComponentManager componentManager;

    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();

    public boolean componentInjected = false;

    public AuthService authService;

    /**
     * Read only through getStorage in onCreate: the title picks the tab, the subtitle and cover
     * URL prefill the code and username fields, and the image URL is shown as the saved MAC.
     */
    public SettingsRepository storage;

    /**
     * These view fields are null until onCreate assigns them after setContentView, so
     * setActiveTab, setLoading and showError must not run before then.
     */
    public View codeForm;
    public View userPassForm;
    public TextView tabCode;
    public TextView tabUserPass;
    public EditText inputCode;
    public EditText inputUsername;
    public EditText inputPassword;
    public TextView errorText;
    public ProgressBar progress;
    public View btnActivate;
    public View btnLogin;
    public View btnRestoreMac;
    public TextView savedMacView;

    public LoginActivity() {
        // Index 0 is passed to ContextListener, which runs when the activity's context becomes
        // available.
        addOnContextAvailableListener(new ContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().component();
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public SavedStateHandleHolder savedStateHolder;

    /**
     * Runs super.onCreate, so it has to be the first call in onCreate, before setContentView.
     */
    public final void onCreateInjected(Bundle buildContext) {
        super.onCreate(buildContext);
        // The state holder is fetched only when the application is a GeneratedComponentManager.
        // Otherwise savedStateHolder stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = getComponentManager().getStateHolder();
            // A released holder gets the activity's creation extras again.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreateInjected skipped the holder. Clearing extras stops the holder from
        // keeping this activity's creation extras.
        if (savedStateHolder != null) {
            savedStateHolder.extras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Shows either the activation-code form or the username/password form.
    public final void setActiveTab(boolean useCode) {
        // useCode true shows the code form and hides the other; the two tabs swap the primary
        // background and the light and grey text colours. The error is hidden so that a message
        // from one form does not show on the other.
        codeForm.setVisibility(useCode ? View.VISIBLE : View.GONE);
        userPassForm.setVisibility(useCode ? View.GONE : View.VISIBLE);
        tabCode.setBackgroundResource(useCode ? R.drawable.bg_btn_primary : android.R.color.transparent);
        tabCode.setTextColor(useCode ? 0xFFFFFFFF : 0xFFB0B0B0);
        tabUserPass.setBackgroundResource(useCode ? android.R.color.transparent : R.drawable.bg_btn_primary);
        tabUserPass.setTextColor(useCode ? 0xFFB0B0B0 : 0xFFFFFFFF);
        errorText.setVisibility(View.GONE);
    }

    /**
     * True shows the progress bar, hides any error, disables all three buttons so a second attempt
     * cannot start, and dims both forms to 0.55 alpha. False undoes all of it except the error
     * text, so an error shown while loading stays visible.
     */
    public final void setLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            errorText.setVisibility(View.GONE);
        }
        btnActivate.setEnabled(!loading);
        btnLogin.setEnabled(!loading);
        btnRestoreMac.setEnabled(!loading);
        codeForm.setAlpha(loading ? 0.55f : 1f);
        userPassForm.setAlpha(loading ? 0.55f : 1f);
    }

    /**
     * Leaves the progress bar and button states as they are, so a caller ending an attempt also
     * has to call setLoading(false).
     */
    public final void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    public final void attemptLogin(Credentials creds) {
        // The loading state is set before the coroutine starts, so the buttons are already
        // disabled while it runs. The lifecycle scope cancels the block when the activity is
        // destroyed.
        setLoading(true);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineBuilders.launch(scope, null, null, new LoginAttemptBlock(this, creds, null), 3);
    }

    public final SettingsRepository getStorage() {
        return storage;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateInjected(savedInstanceState);

        setContentView(R.layout.activity_login);

        ImageView logo = findViewById(R.id.applogo);
        logo.setImageResource(R.drawable.ic_app_logo);

        TextView appName = findViewById(R.id.tv_applogo_title);
        appName.setText("Example TV".toUpperCase(java.util.Locale.ROOT));
        appName.setTextColor(AppConfig.accentColor);

        TextView appBadge = findViewById(R.id.tv_applogo_badge);
        appBadge.setText("PRO".toUpperCase(java.util.Locale.ROOT));

        codeForm = findViewById(R.id.form_code);
        userPassForm = findViewById(R.id.form_user_pass);
        tabCode = findViewById(R.id.tab_code);
        tabUserPass = findViewById(R.id.tab_user_pass);
        inputCode = findViewById(R.id.input_code);
        inputUsername = findViewById(R.id.input_username);
        inputPassword = findViewById(R.id.input_password);
        errorText = findViewById(R.id.error_text);
        progress = findViewById(R.id.progress);
        btnActivate = findViewById(R.id.btn_activate);
        btnLogin = findViewById(R.id.btn_login);
        btnRestoreMac = findViewById(R.id.btn_restore_mac);
        savedMacView = findViewById(R.id.saved_mac);

        tabCode.setOnClickListener(new LoginClickListener(this, 0));
        tabUserPass.setOnClickListener(new LoginClickListener(this, 1));

        // A stored title of exactly "credentials" opens the username/password tab; any other
        // value, including an empty one, opens the code tab.
        boolean useCredentials = "credentials".equals(getStorage().getTitle());
        setActiveTab(!useCredentials);

        // Fields are filled only when the stored value is non-empty, so the layout's hint stays
        // otherwise.
        if (getStorage().getSubtitle().length() > 0) inputCode.setText(getStorage().getSubtitle());
        if (getStorage().getCoverUrl().length() > 0) inputUsername.setText(getStorage().getCoverUrl());

        btnActivate.setOnClickListener(new LoginClickListener(this, 2));

        btnLogin.setOnClickListener(new LoginClickListener(this, 3));

        btnRestoreMac.setOnClickListener(new LoginClickListener(this, 4));

        String mac = getStorage().getImageUrl();
        // With an empty stored value the view keeps whatever visibility the layout gives it.
        if (mac.length() > 0) {
            savedMacView.setText(mac.toUpperCase(java.util.Locale.ROOT));
            savedMacView.setVisibility(View.VISIBLE);
        }

        (useCredentials ? tabUserPass : tabCode).requestFocus();
    }
}
