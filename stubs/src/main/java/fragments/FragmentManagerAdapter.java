package fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter: FragmentManager as the FragmentActivity code in MainActivity drives it, over a real manager
 * (a FragmentActivity's getSupportFragmentManager(), or a fragment's child manager). Public members:
 * findFragmentByTag, fragmentStore.getFragments() (the FragmentBase ones, as the code casts them),
 * execPendingActions (executePendingTransactions).
 *
 * The rest are the package-private internals that code drives: dispatchStateChange,
 * dispatchDestroy, dispatchContextItemSelected, dump, layoutInflaterFactory, the flags stateSaved,
 * stopped and nonConfig.stateSaved, and (BackCallbackHolder's predictive-back cancel) transitioningOp,
 * handlingTransitioningOp and forcePostponedTransactions(). The real FragmentActivity superclass already
 * does each of these for its manager in the same callbacks, so here they change nothing and it happens
 * once: the flags are plain fields, transitioningOp stays null, layoutInflaterFactory makes no views (the
 * activity's own onCreateView then asks FragmentActivity's).
 */
public final class FragmentManagerAdapter {
    private final FragmentActivity activity;
    private final FragmentManager manager;
    public final Store fragmentStore = new Store();
    public boolean stateSaved;
    public boolean stopped;
    public final NonConfig nonConfig = new NonConfig();
    public BackStackRecord transitioningOp;
    public boolean handlingTransitioningOp;
    public final LayoutInflater.Factory2 layoutInflaterFactory = new LayoutInflater.Factory2() {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return null;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return null;
        }
    };

    public FragmentManagerAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.manager = null;
    }

    public FragmentManagerAdapter(FragmentManager manager) {
        this.activity = null;
        this.manager = manager;
    }

    /** The real manager; for an activity it is FragmentActivity.getSupportFragmentManager(). */
    public final FragmentManager fragmentManager() {
        return this.manager != null ? this.manager : this.activity.getSupportFragmentManager();
    }

    public final FragmentBase findFragmentByTag(String tag) {
        Fragment fragment = fragmentManager().findFragmentByTag(tag);
        return fragment instanceof FragmentBase ? (FragmentBase) fragment : null;
    }

    public final boolean execPendingActions(boolean allowPausedExecution) {
        return fragmentManager().executePendingTransactions();
    }

    public final void dispatchStateChange(int nextState) {
    }

    public final void dispatchDestroy() {
    }

    public final boolean dispatchContextItemSelected() {
        return false;
    }

    public final void forcePostponedTransactions() {
    }

    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public String toString() {
        return fragmentManager().toString();
    }

    /** The manager's FragmentStore. */
    public final class Store {
        public final List<FragmentBase> getFragments() {
            List<FragmentBase> fragments = new ArrayList<>();
            for (Fragment fragment : fragmentManager().getFragments()) {
                if (fragment instanceof FragmentBase) {
                    fragments.add((FragmentBase) fragment);
                }
            }
            return fragments;
        }
    }

    /** The manager's FragmentManagerViewModel. */
    public static final class NonConfig {
        public boolean stateSaved;
    }
}
