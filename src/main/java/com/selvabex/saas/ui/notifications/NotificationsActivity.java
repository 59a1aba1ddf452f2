/*
 * Shows a list of notifications with a back button. The component manager is created lazily under
 * a lock, and onCreateInjected runs super.onCreate and fetches the saved-state holder before any
 * view work. onCreate binds a RecyclerView to a NotificationAdapter and starts two coroutines in
 * the lifecycle scope: LoadNotificationsBlock gets the activity, and ObserveNotificationsBlock
 * gets the empty view, the list and the adapter, which it can use to update the screen.
 */
package com.selvabex.saas.ui.notifications;

import hilt.SavedStateHandleHolder;

import app.notifications.NotificationStore;

import app.injection.ContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionClickListener;

import notifications.LoadNotificationsBlock;
import notifications.NotificationAdapter;
import notifications.ObserveNotificationsBlock;

import androidx.appcompat.app.AppCompatActivity;

import com.selvabex.saas.R;

import coroutines.CoroutineBuilders;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di2.ComponentManager;

public final class NotificationsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built instance.
     */
    public volatile ComponentManager componentManager;

    public final Object lock = new Object();

    public boolean componentInjected = false;

    public NotificationStore notificationStore;

    public NotificationsActivity() {
        // Index 2 is passed to ContextListener, which runs when the activity's context becomes
        // available.
        addOnContextAvailableListener(new ContextListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().component();
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: only the first caller that sees null creates the manager, and
        // later calls do not take the lock.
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

    public final void onCreateInjected(Bundle buildContext) {
        super.onCreate(buildContext);
        // savedStateHolder stays null unless the application is a GeneratedComponentManager. onDestroy
        // checks for that.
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
        // Clearing the extras stops the holder from keeping this activity's creation extras after
        // destruction.
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.extras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView because it calls super.onCreate.
        onCreateInjected(savedInstanceState);

        setContentView(R.layout.activity_notifications);

        ImageButton back = findViewById(R.id.btn_back);
        back.setOnClickListener(new ActionClickListener(5, this));

        RecyclerView rv = findViewById(R.id.recycler_view);
        View emptyView = findViewById(R.id.empty_view);

        // The adapter starts with its DEFAULT_ITEMS list until the observer coroutine updates it.
        NotificationAdapter notifAdapter = new NotificationAdapter(NotificationAdapter.DEFAULT_ITEMS);

        rv.setAdapter(notifAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);

        // Both blocks are launched in the lifecycle scope, so both are cancelled when the activity
        // is destroyed.
        CoroutineBuilders.launch(scope, null, null, new LoadNotificationsBlock(this, null), 3);

        CoroutineBuilders.launch(scope, null, null, new ObserveNotificationsBlock(this, emptyView, rv, notifAdapter, null), 3);
    }
}
