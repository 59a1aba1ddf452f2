package com.selvabex.saas.ui.splash;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

/**
 * Splash screen that builds its layout in code and then starts the splash sequence. Its dependency
 * component is created lazily on first use.
 */
public final class SplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder splashController;
    public HostBootstrap splashViewModelFactory;
    public SettingsRepository lifecycleScope;

    public SplashActivity() {
        addOnContextAvailableListener(new ContextListener(this, 6));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
     * Runs the base onCreate first. When the application is not a GeneratedComponentManager it
     * returns early and splashController stays null.
     */
    public final void injectAndCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder wrapperHolder = getComponentManager().getWrapperHolder();
        this.splashController = wrapperHolder;
        // Only a holder that reports itself released is handed this activity's view-model creation
        // extras.
        if (wrapperHolder.isInvalid()) {
            this.splashController.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        injectAndCreate(bundle);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(17);
        linearLayout.setBackgroundColor(-15790320);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // 160dp converted to pixels, e.g. 320 px at density 2.0. The cast truncates any fraction.
        int logoSize = (int) (160 * linearLayout.getResources().getDisplayMetrics().density);
        int bottomMargin = (int) (24 * linearLayout.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(2131820545);
        imageView.setContentDescription(null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(logoSize, logoSize);
        layoutParams.bottomMargin = bottomMargin;
        imageView.setLayoutParams(layoutParams);
        linearLayout.addView(imageView);
        TextView textView = new TextView(this);
        textView.setText("DH Vip Pro");
        textView.setTextSize(36.0f);
        textView.setTextColor(AppConfig.accentColor);
        textView.setGravity(17);
        linearLayout.addView(textView);
        TextView textView2 = new TextView(this);
        textView2.setText("PRO");
        textView2.setTextSize(18.0f);
        textView2.setLetterSpacing(0.3f);
        textView2.setTextColor(-3158065);
        textView2.setGravity(17);
        linearLayout.addView(textView2);
        setContentView(linearLayout);
        // Started only after setContentView, so the sequence runs against the finished splash
        // layout.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SplashSequenceTask(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the extras so the holder no longer keeps them after destroy. The null
        // check covers the early return in injectAndCreate.
        SavedStateHandleHolder wrapperHolder = this.splashController;
        if (wrapperHolder != null) {
            wrapperHolder.extras = null;
        }
    }
}
