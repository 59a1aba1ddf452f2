/*
 * Shows a splash screen built entirely in code, with a logo, a title and a badge centered on a
 * solid background, and then launches a splash sequence task in the activity's lifecycle coroutine
 * scope. Before any view is built, onCreate calls injectAndCreate. That method runs the base
 * onCreate and, only when the application is a GeneratedComponentManager, takes a saved-state
 * holder from the component manager. The component manager is created lazily under a
 * double-checked lock, so a single instance serves the activity. onDestroy later clears the extras
 * stored on that holder.
 */
package com.selvabex.saas.ui.splash;

import com.selvabex.saas.R;

import androidx.appcompat.app.AppCompatActivity;

import app.bootstrap.HostBootstrap;

import app.injection.ContextListener;

import app.di2.ComponentManager;

import coroutines.CoroutineBuilders;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.settings.SettingsRepository;

import app.splash.tasks.SplashSequenceTask;

import config.AppConfig;

import hilt.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

public final class SplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed manager
     * and not a partly written reference.
     */
    public volatile ComponentManager componentManager;
    /**
     * Monitor used only by getComponentManager to serialize the first creation of the manager.
     */
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHolder;
    public HostBootstrap hostBootstrap;
    public SettingsRepository settings;

    public SplashActivity() {
        // Registered in the constructor so the listener is already in place when the activity's
        // context becomes available during creation.
        addOnContextAvailableListener(new ContextListener(this, 6));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories, which returns the activity's
        // view model factory built with it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The outer check skips locking once the manager exists. The inner check stops a second thread
     * that waited on the lock from creating another manager.
     */
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Runs the base onCreate first. When the application is not a GeneratedComponentManager it
     * returns early and savedStateHolder stays null.
     */
    public final void injectAndCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder holder = getComponentManager().getWrapperHolder();
        this.savedStateHolder = holder;
        // Only an invalid holder receives the default creation extras. A valid holder keeps the
        // extras it already has.
        if (holder.isInvalid()) {
            this.savedStateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectAndCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(-15790320);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Converts dp to pixels. At density 2.0 this gives 320 px, and the cast drops any
        // fraction.
        int logoSize = (int) (160 * root.getResources().getDisplayMetrics().density);
        int bottomMargin = (int) (24 * root.getResources().getDisplayMetrics().density);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.mipmap.ic_launcher);
        logo.setContentDescription(null);
        // The logo is square at logoSize, and its bottom margin spaces it from the title below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(logoSize, logoSize);
        layoutParams.bottomMargin = bottomMargin;
        logo.setLayoutParams(layoutParams);
        root.addView(logo);
        TextView title = new TextView(this);
        title.setText("DH Vip Pro");
        // The float overload of setTextSize takes scaled pixels, so the title follows the user's
        // font scale.
        title.setTextSize(36.0f);
        title.setTextColor(AppConfig.accentColor);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView badge = new TextView(this);
        badge.setText("PRO");
        badge.setTextSize(18.0f);
        badge.setLetterSpacing(0.3f);
        badge.setTextColor(-3158065);
        badge.setGravity(Gravity.CENTER);
        root.addView(badge);
        setContentView(root);
        // The content view is set first so the screen is visible before the sequence starts.
        // Because the task runs in lifecycleScope, it is cancelled when the activity is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SplashSequenceTask(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the extras so the holder no longer keeps them after destroy. The null
        // check covers the early return in injectAndCreate.
        SavedStateHandleHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
