package p0;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Adapter: the loader ViewModel MainActivity's merged FragmentActivity.dump asks its ViewModelStore for
 * (androidx.loader's LoaderManagerImpl.LoaderViewModel, package-private there): c = its factory, b = its
 * loaders. MainActivity runs no loaders, so b is empty; the real FragmentActivity.dump (super.dump)
 * prints the real loader state.
 */
public class a_2 extends ViewModel {
    public static final ViewModelProvider.Factory c = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new a_2();
        }
    };

    public final collection.SparseArrayContents b = new collection.SparseArrayContents();
}
