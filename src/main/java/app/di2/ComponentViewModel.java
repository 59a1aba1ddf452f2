package app.di2;

import app.compat.WrapperHolder;

import app.di.ViewModelEntryPoint;

import androidx.lifecycle.W_2;

import dagger.hilt.EntryPoints;

import lifecycle.Releasable;

public final class ComponentViewModel extends W_2 {
    public final WrapperHolder componentProvider;
    public final ViewModelEntryPoint entryPoint;

    public ComponentViewModel(ViewModelEntryPoint viewModelEntryPoint, WrapperHolder wrapperHolder) {
        this.entryPoint = viewModelEntryPoint;
        this.componentProvider = wrapperHolder;
    }

    /**
     * The Releasable is fetched from the entry point's provider on each call. The result of the
     * lookup must be both a ComponentEntryPoint and a ViewModelEntryPoint, or the casts throw.
     */
    @Override
    public final void d() {
        ((Releasable) ((ViewModelEntryPoint) (ComponentEntryPoint) EntryPoints.get(this.entryPoint, ComponentEntryPoint.class)).releasableProvider.get()).release();
    }
}
