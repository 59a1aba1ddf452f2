package app.di2;

import app.compat.WrapperHolder;

import app.di.ViewModelEntryPoint;

import androidx.lifecycle.ViewModel;

import dagger.hilt.EntryPoints;

public final class ComponentViewModel extends ViewModel {
    public final WrapperHolder componentProvider;
    public final ViewModelEntryPoint entryPoint;

    public ComponentViewModel(ViewModelEntryPoint viewModelEntryPoint, WrapperHolder wrapperHolder) {
        this.entryPoint = viewModelEntryPoint;
        this.componentProvider = wrapperHolder;
    }

    /**
     * The retained lifecycle is fetched from the entry point's provider on each call. The result of the
     * lookup must be both a ComponentEntryPoint and a ViewModelEntryPoint, or the casts throw.
     */
    @Override
    public final void onCleared() {
        ((ViewModelEntryPoint) (ComponentEntryPoint) EntryPoints.get(this.entryPoint, ComponentEntryPoint.class)).releasableProvider.get().dispatchOnCleared();
    }
}
