package factories;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Y_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Adapter: Hilt's DefaultViewModelFactories.getActivityFactory under the name the code uses (wrap). */
public final class FactoryWrapper {
    private FactoryWrapper() {
    }

    public static Y_2 wrap(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return Y_2.of(DefaultViewModelFactories.getActivityFactory(activity, delegateFactory));
    }
}
