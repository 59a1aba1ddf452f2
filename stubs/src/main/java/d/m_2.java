package d;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter: androidx.activity.ComponentActivity as MainActivity names it, on top of the real
 * FragmentActivity (fragments need a FragmentActivity host). Members: f.b = the SavedStateRegistry,
 * m = the new-intent listeners (add registers one), i() = addOnConfigurationChangedListener,
 * j() = addOnContextAvailableListener, k() = getOnBackPressedDispatcher() (a(owner, callback) =
 * addCallback, c() = onBackPressed), e() = getDefaultViewModelCreationExtras().
 */
public abstract class m_2 extends FragmentActivity {
    public final Registry f = new Registry(new o.s_2(getSavedStateRegistry()));

    public final List<Object> m = new ArrayList<Object>() {
        @Override
        @SuppressWarnings("unchecked")
        public boolean add(Object listener) {
            addOnNewIntentListener((Consumer<Intent>) listener);
            return super.add(listener);
        }
    };

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void i(Consumer listener) {
        addOnConfigurationChangedListener(listener);
    }

    public final void j(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public final Back k() {
        return new Back(getOnBackPressedDispatcher());
    }

    public final CreationExtras e() {
        return getDefaultViewModelCreationExtras();
    }

    /** The savedStateRegistryController as the code reads it: b = its SavedStateRegistry. */
    public static final class Registry {
        public final o.s_2 b;

        public Registry(o.s_2 registry) {
            this.b = registry;
        }
    }

    /** OnBackPressedDispatcher as the code calls it. */
    public static final class Back {
        public final OnBackPressedDispatcher dispatcher;

        public Back(OnBackPressedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public final void a(LifecycleOwner owner, OnBackPressedCallback callback) {
            this.dispatcher.addCallback(owner, callback);
        }

        public final void c() {
            this.dispatcher.onBackPressed();
        }
    }
}
