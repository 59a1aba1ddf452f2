package hilt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

/**
 * Stand-in for Hilt's SavedStateHandleHolder (dagger.hilt.android.internal.managers, Hilt 2.49+;
 * hilt-android 2.48 has none): the activities write their creation extras to extras after super.onCreate()
 * when isInvalid(), and clear them in onDestroy.
 */
public final class SavedStateHandleHolder {
    public CreationExtras extras;
    public SavedStateHandle handle;

    /** No handle made yet and no extras to make one from. */
    public final boolean isInvalid() {
        return this.handle == null && this.extras == null;
    }

    /** Made once from the extras set between super.onCreate() and super.onDestroy(). */
    public final SavedStateHandle getSavedStateHandle() {
        if (this.handle != null) {
            return this.handle;
        }
        if (this.extras == null) {
            throw new IllegalStateException("The first access to SavedStateHandle should happen between super.onCreate() and super.onDestroy()");
        }
        MutableCreationExtras mutableExtras = new MutableCreationExtras(this.extras);
        mutableExtras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, "Hilt_activity_retained_saved_state_handle");
        this.handle = SavedStateHandleSupport.createSavedStateHandle(mutableExtras);
        this.extras = null;
        return this.handle;
    }
}
