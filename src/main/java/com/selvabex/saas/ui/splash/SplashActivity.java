package com.selvabex.saas.ui.splash;

import com.selvabex.saas.R;

import base.BaseActivity;

import app.bootstrap.HostBootstrap;

import app.injection.ContextListener;

import app.di2.ComponentManager;

import coroutines.CoroutineBuilders;

import factories.ViewModelFactories;

import generated.GeneratedComponentOwner;

import app.settings.SettingsRepository;

import app.splash.tasks.SplashSequenceTask;

import config.AppConfig;

import B3.c_2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.Y_2;

/**
 * Splash screen that builds its layout in code and then starts the splash sequence. Its dependency
 * component is created lazily on first use.
 */
public final class SplashActivity extends BaseActivity implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public c_2 savedStateHolder;
    public HostBootstrap hostBootstrap;
    public SettingsRepository settings;

    public SplashActivity() {
        addOnContextAvailableListener(new ContextListener(this, 6));
    }

    @Override
    public final Y_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built manager, and
     * the lock ensures only one is ever created.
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
     * Runs the base onCreate first. When the application is not a GeneratedComponentOwner it
     * returns early and savedStateHolder stays null.
     */
    public final void injectAndCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getApplication() instanceof GeneratedComponentOwner)) {
            return;
        }
        c_2 holder = getComponentManager().getWrapperHolder();
        this.savedStateHolder = holder;
        // Only a holder that reports itself released is handed this activity's view-model creation
        // extras.
        if (holder.isReleased()) {
            this.savedStateHolder.payload = getDefaultViewModelCreationExtras();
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
        // 160dp converted to pixels, e.g. 320 px at density 2.0. The cast truncates any fraction.
        int logoSize = (int) (160 * root.getResources().getDisplayMetrics().density);
        int bottomMargin = (int) (24 * root.getResources().getDisplayMetrics().density);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.mipmap.ic_launcher);
        logo.setContentDescription(null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(logoSize, logoSize);
        layoutParams.bottomMargin = bottomMargin;
        logo.setLayoutParams(layoutParams);
        root.addView(logo);
        TextView title = new TextView(this);
        title.setText("DH Vip Pro");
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
        // Started only after setContentView, so the sequence runs against the finished splash
        // layout.
        CoroutineBuilders.launch(Q_2.e(this), null, null, new SplashSequenceTask(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the payload so the holder no longer keeps the extras after destroy. The null
        // check covers the early return in injectAndCreate.
        c_2 holder = this.savedStateHolder;
        if (holder != null) {
            holder.payload = null;
        }
    }
}
