package support;

import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Adapter: a merged holder: getFactory(fragment, factory) = Hilt's
 * DefaultViewModelFactories.getFragmentFactory; checkNotNull(message, value) =
 * androidx.core.util.Preconditions.checkNotNull(value, message) (arguments as the code passes them).
 */
public final class FrameworkUtils {
    private FrameworkUtils() {
    }

    public static ViewModelProvider.Factory getFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    public static <T> T checkNotNull(String message, T value) {
        return Preconditions.checkNotNull(value, message);
    }
}
