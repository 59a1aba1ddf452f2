package c3;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Y_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Adapter: a merged holder of static functions. Here: Hilt's DefaultViewModelFactories, n(activity,
 * factory) = getActivityFactory, p(fragment, factory) = getFragmentFactory. Its other members are not
 * library adapters: l(dataStore, transform) is DataStore's suspend PreferencesKt.edit, called from Kotlin
 * (app/home/FlowActionCollector.kt calls edit directly); c(text) is the app's own (EntityFieldSelector).
 */
public final class b_2 {
    private b_2() {
    }

    public static Y_2 n(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return Y_2.of(DefaultViewModelFactories.getActivityFactory(activity, delegateFactory));
    }

    public static Y_2 p(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return Y_2.of(DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory));
    }
}
