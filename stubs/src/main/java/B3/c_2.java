package B3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

/**
 * Adapter: Hilt's SavedStateHandleHolder (dagger.hilt.android.internal.managers, Hilt 2.49+; hilt-android
 * 2.48 has none) under the names the code uses: MainActivity writes the activity's creation extras to
 * d and tests t(); Splash, Login and Notifications write payload and test isReleased(); InjectableActivity
 * tests needsPayload(). The three tests are Hilt's isInvalid(); clearing d or payload is clear().
 */
public final class c_2 {
    public Object d;
    public Object payload;
    public SavedStateHandle handle;

    /** isInvalid(): no handle made yet and no extras to make one from. */
    public final boolean t() {
        return this.handle == null && extras() == null;
    }

    public final boolean isReleased() {
        return t();
    }

    public final boolean needsPayload() {
        return t();
    }

    /** getSavedStateHandle(): made once from the extras set between super.onCreate() and super.onDestroy(). */
    public final SavedStateHandle getSavedStateHandle() {
        if (this.handle != null) {
            return this.handle;
        }
        CreationExtras extras = extras();
        if (extras == null) {
            throw new IllegalStateException("The first access to SavedStateHandle should happen between super.onCreate() and super.onDestroy()");
        }
        MutableCreationExtras mutableExtras = new MutableCreationExtras(extras);
        mutableExtras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, "Hilt_activity_retained_saved_state_handle");
        this.handle = SavedStateHandleSupport.createSavedStateHandle(mutableExtras);
        this.d = null;
        this.payload = null;
        return this.handle;
    }

    private CreationExtras extras() {
        return (CreationExtras) (this.payload != null ? this.payload : this.d);
    }
}
