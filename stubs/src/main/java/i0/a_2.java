package i0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Adapter: BackStackRecord (a FragmentTransaction) under the name the code uses, on a real transaction
 * of the manager: b(op) = addOp, e(id, fragment, tag, 1) = doAddOp (1 add, 2 replace), d(allowStateLoss, _)
 * = commitInternal (the runnables in p run on commit), q = the manager, r = committed.
 */
public final class a_2 {
    public final K_2 q;
    public boolean r;
    public ArrayList p;
    public final FragmentTransaction transaction;

    public a_2(K_2 manager) {
        this.q = manager;
        this.transaction = manager.fragmentManager().beginTransaction();
    }

    public final void b(T_2 op) {
        switch (op.a) {
            case 3:
                this.transaction.remove(op.b);
                break;
            case 4:
                this.transaction.hide(op.b);
                break;
            case 5:
                this.transaction.show(op.b);
                break;
            case 6:
                this.transaction.detach(op.b);
                break;
            case 7:
                this.transaction.attach(op.b);
                break;
            default:
                throw new IllegalArgumentException("Unknown fragment op " + op.a);
        }
    }

    public final void e(int containerViewId, Fragment fragment, String tag, int command) {
        if (command == 2) {
            this.transaction.replace(containerViewId, fragment, tag);
        } else {
            this.transaction.add(containerViewId, fragment, tag);
        }
    }

    public final int d(boolean allowStateLoss, boolean unused) {
        if (this.r) {
            throw new IllegalStateException("commit already called");
        }
        this.r = true;
        if (this.p != null) {
            for (Object runnable : this.p) {
                this.transaction.runOnCommit((Runnable) runnable);
            }
        }
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }
}
