package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Y_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Adapter: Hilt's DefaultViewModelFactories.getFragmentFactory under the name the code uses. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static Y_2 fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return Y_2.of(DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory));
    }
}
