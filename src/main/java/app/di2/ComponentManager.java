package app.di2;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hilt.SavedStateHandleHolder;

/**
 * Hilt's ActivityComponentManager as the activities use it: component() is generatedComponent(), and
 * getWrapperHolder(), getStateHolder() and wrapperHolder() are Hilt's getSavedStateHandleHolder(). The
 * holder outlives configuration changes in the activity's ViewModelStore, as Hilt keeps it with the
 * activity-retained component.
 */
public class ComponentManager extends ActivityComponentManager {
    public ComponentManager(Activity activity) {
        super(activity);
    }

    public final Object component() {
        return generatedComponent();
    }

    public final SavedStateHandleHolder getWrapperHolder() {
        return ((HolderViewModel) new ViewModelProvider(((ComponentActivity) this.activity).getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(HolderViewModel.class)).holder;
    }

    public final SavedStateHandleHolder getStateHolder() {
        return getWrapperHolder();
    }

    public final SavedStateHandleHolder wrapperHolder() {
        return getWrapperHolder();
    }

    /** Keeps the holder in the activity's ViewModelStore. */
    public static final class HolderViewModel extends ViewModel {
        public final SavedStateHandleHolder holder = new SavedStateHandleHolder();
    }
}
