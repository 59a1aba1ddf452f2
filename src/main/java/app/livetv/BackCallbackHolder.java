/*
 * Routes back-button events to a target object chosen by an integer mode. handleOnBackPressed acts
 * only in modes 0 and 1, and handleBackCancelled acts only in mode 2. The (int, Object)
 * constructor starts the callback disabled, while the MainActivity constructor starts it enabled.
 * setEnabledState keeps the platform's enabled flag and the local field in step, then notifies an
 * optional listener.
 */
package app.livetv;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import app.nav.Screen;

import com.selvabex.saas.ui.shell.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Mode 1 comes from the MainActivity constructor with target set to that activity. Mode 2 expects
 * a FragmentManagerAdapter target. Any other mode does nothing on cancel.
 */
public final class BackCallbackHolder extends OnBackPressedCallback {
    /**
     * Mirrors the flag passed to the superclass; only the constructors and setEnabledState write
     * it.
     */
    public boolean enabled;
    public Object target;
    public final CopyOnWriteArrayList callbacks;
    /**
     * Optional listener, invoked as a no-argument function after each setEnabledState call; when
     * null, nothing is notified.
     */
    public FunctionReferenceImpl enabledChangedCallback;
    /**
     * Decides which branch of each handler runs; target must have the type that branch casts to,
     * or a ClassCastException is thrown.
     */
    public int mode;

    /**
     * Chains to this(false), so a holder built here receives no back presses until
     * setEnabledState(true) is called.
     */
    public BackCallbackHolder(int mode, Object target) {
        this(false);
        this.mode = mode;
        this.target = target;
    }

    public void handleBackCancelled() {
        switch(mode) {
            case 2:
                fragments.FragmentManagerAdapter fragmentManager = (fragments.FragmentManagerAdapter)target;
                if(Log.isLoggable("FragmentManager", 3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                if(Log.isLoggable("FragmentManager", 3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.transitioningOp);
                }
                fragments.BackStackRecord transition = fragmentManager.transitioningOp;
                // With no transition in flight there is nothing to cancel, and the method returns
                // quietly.
                if(transition != null) {
                    // The record is reset to uncommitted and gets a notifier runnable before it is
                    // re-committed; the runnable list is created lazily on first use.
                    transition.committed = false;
                    fragments.BackStackCancelledNotifier runnable = new fragments.BackStackCancelledNotifier(17, fragmentManager);
                    if(transition.commitRunnables == null) {
                        transition.commitRunnables = new ArrayList();
                    }
                    transition.commitRunnables.add(runnable);
                    fragmentManager.transitioningOp.commitInternal(false, true);
                    // handlingTransitioningOp is true only while pending actions run and postponed
                    // transactions are forced. transitioningOp is then cleared, so a second cancel
                    // finds nothing to undo.
                    fragmentManager.handlingTransitioningOp = true;
                    fragmentManager.execPendingActions(true);
                    fragmentManager.forcePostponedTransactions();
                    fragmentManager.handlingTransitioningOp = false;
                    fragmentManager.transitioningOp = null;
                }
                return;
            default:
                return;
        }
    }

    public final void onBackStarted() {
    }

    /**
     * Mode 0, the live screen: Back hides its overlays. Mode 1, the shell: Back leaves another screen
     * for HOME, and leaves the app from HOME.
     */
    @Override
    public final void handleOnBackPressed() {
        if (mode == 0) {
            ((LiveTvFragment) target).hideOverlays();
        } else if (mode == 1) {
            MainActivity activity = (MainActivity) target;
            if (activity.currentScreen != Screen.HOME) {
                activity.showScreen(Screen.HOME);
                activity.updateDockHighlights();
            } else {
                activity.finish();
            }
        }
    }

    public final void setEnabledState(boolean enabled) {
        // The platform flag changes first, so the listener sees the new state when it runs.
        setEnabled(enabled);
        this.enabled = enabled;
        FunctionReferenceImpl callback = this.enabledChangedCallback;
        if(callback != null) {
            ((Function0)callback).invoke();
        }
    }

    public BackCallbackHolder(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    /**
     * Always enabled with mode 1; this is how the shell's Back handling is set up.
     */
    public BackCallbackHolder(MainActivity mainActivity) {
        this(true);
        this.mode = 1;
        this.target = mainActivity;
    }
}
