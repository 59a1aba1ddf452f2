package base;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Adapter: the activities' base (AppCompatActivity) under the names the code uses:
 * addContextListener = addOnContextAvailableListener; getDefaultViewModelProviderFactory() hands on to
 * getViewModelFactory(), which hands on to viewModelFactory(), whose own body is the real default
 * factory (subclasses override whichever name they use); getCreationExtras() and defaultPayload() =
 * getDefaultViewModelCreationExtras().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final void addContextListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return getViewModelFactory();
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory();
    }

    public ViewModelProvider.Factory viewModelFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public final CreationExtras getCreationExtras() {
        return getDefaultViewModelCreationExtras();
    }

    public final CreationExtras defaultPayload() {
        return getDefaultViewModelCreationExtras();
    }
}
