/*
 * Wraps a fragment's context so that layout inflation goes through an inflater cloned into this
 * wrapper, while every other system service request is passed on to the base context. Both
 * constructors register a LifecycleCallback built with this wrapper on the fragment's lifecycle.
 */
package app.di2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import callbacks.LifecycleCallback;

import fragments.FragmentBase;

import java.util.Objects;

public final class InflaterContextWrapper extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater clonedInflater;

    public InflaterContextWrapper(Context context, FragmentBase fragment) {
        super(Objects.requireNonNull(context));
        this.baseInflater = null;
        LifecycleCallback listener = new LifecycleCallback(1, this);
        fragment.getLifecycle().addObserver(listener);
    }

    public final Object getSystemService(String str) {
        if (!"layout_inflater".equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        // The clone is made once and reused; the base inflater is fetched from the base context
        // only when the constructor did not supply one.
        if (this.clonedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            this.clonedInflater = this.baseInflater.cloneInContext(this);
        }
        return this.clonedInflater;
    }

    public InflaterContextWrapper(LayoutInflater layoutInflater, FragmentBase fragment) {
        super(Objects.requireNonNull(layoutInflater.getContext()));
        LifecycleCallback listener = new LifecycleCallback(1, this);
        this.baseInflater = layoutInflater;
        fragment.getLifecycle().addObserver(listener);
    }
}
