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
 * an i0.K_2 target. Any other mode does nothing on cancel.
 */
public final class BackCallbackHolder extends OnBackPressedCallback {
    public boolean enabled;
    public Object target;
    public final CopyOnWriteArrayList callbacks;
    public FunctionReferenceImpl enabledChangedCallback;
    public int mode;

    /**
     * Starts disabled. Every constructor goes through the boolean one, which creates the callback
     * list.
     */
    public BackCallbackHolder(int mode, Object target) {
        this(false);
        this.mode = mode;
        this.target = target;
    }

    public void handleBackCancelled() {
        switch(mode) {
            case 2:
                i0.K_2 fragmentManager = (i0.K_2)target;
                if(Log.isLoggable("FragmentManager", 3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                if(Log.isLoggable("FragmentManager", 3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h);
                }
                i0.a_2 transition = fragmentManager.h;
                // With no pending transition, cancelling only logs.
                if(transition != null) {
                    transition.r = false;
                    B2.b_2 runnable = new B2.b_2(17, fragmentManager);
                    // The runnable list is created on first use and then appended to, so earlier
                    // entries stay.
                    if(transition.p == null) {
                        transition.p = new ArrayList();
                    }
                    transition.p.add(runnable);
                    fragmentManager.h.d(false, true);
                    fragmentManager.i = true;
                    fragmentManager.z(true);
                    fragmentManager.D();
                    fragmentManager.i = false;
                    // Clearing the transition turns a second cancel into a no-op.
                    fragmentManager.h = null;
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

    /**
     * The flag is stored even when no change callback is set; with one set, it is notified after
     * the store.
     */
    public final void setEnabledState(boolean enabled) {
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

    public BackCallbackHolder(MainActivity mainActivity) {
        this(true);
        this.mode = 1;
        this.target = mainActivity;
    }
}
