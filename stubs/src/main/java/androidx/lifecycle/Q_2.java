package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapter: the lifecycle-ktx scopes under the name the code uses: e(owner) =
 * LifecycleOwnerKt.getLifecycleScope, g(viewModel) = ViewModelKt.getViewModelScope.
 */
public final class Q_2 {
    private Q_2() {
    }

    public static LifecycleCoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope g(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
