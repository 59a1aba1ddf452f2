package factories;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Y_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Adapter: Hilt's DefaultViewModelFactories.getActivityFactory under the names the code uses. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static Y_2 getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return Y_2.of(DefaultViewModelFactories.getActivityFactory(activity, delegateFactory));
    }

    public static Y_2 forActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return getActivityFactory(activity, delegateFactory);
    }
}
