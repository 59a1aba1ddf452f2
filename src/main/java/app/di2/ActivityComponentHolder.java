/*
 * Lazily creates and caches one Dagger component per holder, and the constructor's componentKind
 * decides which kind. Kind 0 takes a WrapperHolder whose payload is the App and builds an
 * ApplicationComponent. Kind 1 takes a fragment and builds a FragmentComponentImpl from the entry
 * point of the activity that hosts it. generatedComponent guards creation with double-checked
 * locking on lock, so first calls made at the same time still produce a single instance. A kind 1
 * holder must not be asked for its component until the fragment has a host activity.
 */
package app.di2;

import modules.ComponentModule;

import app.compat.WrapperHolder;

import app.di.ActivityParts;
import app.di.ApplicationComponent;
import app.di.FragmentComponentImpl;
import app.di.ViewModelEntryPoint;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.selvabex.saas.App;
import androidx.fragment.app.FragmentActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import fragments.FragmentBase;
import fragments.FragmentHost;

import java.util.Objects;

// Kind 0 builds the application component, kind 1 the activity component of the attached fragment.
public final class ActivityComponentHolder implements GeneratedComponentManager<Object> {
    public final int componentKind;
    /**
     * Written only under lock but read outside it; because it is volatile, the unlocked null check
     * sees a fully built component.
     */
    public volatile GeneratedComponent component;
    public final Object lock;
    public final Object source;

    public ActivityComponentHolder(WrapperHolder wrapperHolder) {
        this.componentKind = 0;
        this.lock = new Object();
        this.source = wrapperHolder;
    }

    /**
     * Walks down the ContextWrapper chain and returns the first Activity it meets; if there is
     * none, it returns the innermost context that is not a ContextWrapper.
     */
    public static Context unwrapContext(InflaterContextWrapper inflaterContextWrapper) {
        Context context = inflaterContextWrapper;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.componentKind) {
            case 0:
                // The outer check skips locking once the component exists; the inner one stops a
                // thread that waited on the lock from building a second component.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            Object obj = this.source;
                            WrapperHolder wrapperHolder = (WrapperHolder) obj;
                            App app = (App) wrapperHolder.getPayload();
                            // The payload must be an App, or the cast throws ClassCastException;
                            // the module receives that App together with false.
                            this.component = new ApplicationComponent(new ComponentModule(app, false));
                        }
                    }
                }
                return (ApplicationComponent) this.component;
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createActivityComponent();
                        }
                    }
                }
                return (FragmentComponentImpl) this.component;
        }
    }

    public FragmentComponentImpl createActivityComponent() {
        FragmentBase fragment = (FragmentBase) this.source;
        FragmentHost host = fragment.host;
        FragmentActivity activity = null;
        // A fragment with no host, or a host with no activity, throws NullPointerException here
        // before any lookup runs.
        if ((host == null ? null : host.activity) == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        boolean nonNull = Objects.nonNull(host == null ? null : host.activity);
        FragmentHost host2 = fragment.host;
        Preconditions.checkState(nonNull, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", (host2 == null ? null : host2.activity).getClass());
        FragmentHost host3 = fragment.host;
        FragmentActivity mainActivity = host3 != null ? host3.activity : activity;
        // Looks up the host activity's entry point and builds the fragment component from its root
        // and parent components.
        ActivityParts parts = (ActivityParts) (ActivityComponentBuilderEntryPoint) EntryPoints.get(mainActivity, ActivityComponentBuilderEntryPoint.class);
        ViewModelEntryPoint parentComponent = parts.parentComponent;
        return new FragmentComponentImpl(parts.rootComponent, parentComponent);
    }

    public ActivityComponentHolder(FragmentBase fragment) {
        this.componentKind = 1;
        this.lock = new Object();
        this.source = fragment;
    }
}
