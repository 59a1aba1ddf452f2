package i0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import fragments.FragmentBase;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter: FragmentManager under the name the code uses, over a real manager (a FragmentActivity's
 * getSupportFragmentManager(), or a fragment's child manager). Public members: C(tag) =
 * findFragmentByTag, c.k() = getFragments() (the FragmentBase ones, as the code casts them), z(_) =
 * execPendingActions (executePendingTransactions).
 *
 * The rest are the package-private internals MainActivity's merged FragmentActivity body drives:
 * u(state) = dispatchStateChange, l() = dispatchDestroy, j() = dispatchContextItemSelected, v(...) = dump,
 * f = the manager's layout-inflater factory, flags H (mStateSaved), I (mStopped), O.g (mNonConfig's
 * isStateSaved), and (BackCallbackHolder's predictive-back cancel) h = mTransitioningOp, i, D(). The real
 * FragmentActivity superclass already does each of these for its manager in the same callbacks, so here
 * they change nothing and it happens once: the flags are plain fields, h stays null, f makes no views
 * (the activity's own onCreateView then asks FragmentActivity's).
 */
public final class K_2 {
    private final FragmentActivity activity;
    private final FragmentManager manager;
    public final Store c = new Store();
    public boolean H;
    public boolean I;
    public final NonConfig O = new NonConfig();
    public a_2 h;
    public boolean i;
    public final LayoutInflater.Factory2 f = new LayoutInflater.Factory2() {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return null;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return null;
        }
    };

    public K_2(FragmentActivity activity) {
        this.activity = activity;
        this.manager = null;
    }

    public K_2(FragmentManager manager) {
        this.activity = null;
        this.manager = manager;
    }

    /** The real manager; for an activity it is FragmentActivity.getSupportFragmentManager(). */
    public final FragmentManager fragmentManager() {
        return this.manager != null ? this.manager : this.activity.getSupportFragmentManager();
    }

    public final FragmentBase C(String tag) {
        Fragment fragment = fragmentManager().findFragmentByTag(tag);
        return fragment instanceof FragmentBase ? (FragmentBase) fragment : null;
    }

    public final boolean z(boolean force) {
        return fragmentManager().executePendingTransactions();
    }

    public final void u(int state) {
    }

    public final void l() {
    }

    public final boolean j() {
        return false;
    }

    public final void D() {
    }

    public final void v(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public String toString() {
        return fragmentManager().toString();
    }

    /** The manager's FragmentStore: k() = getFragments(). */
    public final class Store {
        public final List<FragmentBase> k() {
            List<FragmentBase> fragments = new ArrayList<>();
            for (Fragment fragment : fragmentManager().getFragments()) {
                if (fragment instanceof FragmentBase) {
                    fragments.add((FragmentBase) fragment);
                }
            }
            return fragments;
        }
    }

    /** The manager's FragmentManagerViewModel: g = isStateSaved. */
    public static final class NonConfig {
        public boolean g;
    }
}
