package d;

import androidx.fragment.app.FragmentActivity;

/**
 * Adapter: androidx.activity.ComponentActivity as MainActivity names it, on top of the real
 * FragmentActivity (fragments need a FragmentActivity host). f.b = the SavedStateRegistry.
 */
public abstract class m_2 extends FragmentActivity {
    public final Registry f = new Registry(new o.s_2(getSavedStateRegistry()));

    /** The savedStateRegistryController as the code reads it: b = its SavedStateRegistry. */
    public static final class Registry {
        public final o.s_2 b;

        public Registry(o.s_2 registry) {
            this.b = registry;
        }
    }
}
