package fragments;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Adapter: the loader ViewModel the FragmentActivity.dump code in MainActivity asks its ViewModelStore for
 * (androidx.loader's LoaderManagerImpl.LoaderViewModel, package-private there): FACTORY and its
 * loaders. MainActivity runs no loaders, so loaders is empty; the real FragmentActivity.dump (super.dump)
 * prints the real loader state.
 */
public class LoaderViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new LoaderViewModel();
        }
    };

    public final collection.SparseArrayContents loaders = new collection.SparseArrayContents();
}
