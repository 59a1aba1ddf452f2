package fragments;

import androidx.fragment.app.FragmentActivity;

/**
 * Adapter: androidx.activity.ComponentActivity as the FragmentActivity code in MainActivity reads it,
 * on top of the real FragmentActivity (fragments need a FragmentActivity host):
 * savedStateRegistryController.savedStateRegistry = the SavedStateRegistry.
 */
public abstract class FragmentActivityBase extends FragmentActivity {
    public final SavedStateRegistryController savedStateRegistryController = new SavedStateRegistryController(new SavedStateRegistryAdapter(getSavedStateRegistry()));

    /** The savedStateRegistryController as the code reads it. */
    public static final class SavedStateRegistryController {
        public final SavedStateRegistryAdapter savedStateRegistry;

        public SavedStateRegistryController(SavedStateRegistryAdapter savedStateRegistry) {
            this.savedStateRegistry = savedStateRegistry;
        }
    }
}
