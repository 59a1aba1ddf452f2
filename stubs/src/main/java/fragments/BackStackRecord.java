/*
 * Each op goes straight to one real FragmentTransaction begun at construction, so the library's
 * own commit rules apply. Unlike the real BackStackRecord.addOp, which appends an op of any
 * command to its list, commands other than 3 to 7 throw here.
 */
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Adapter: BackStackRecord (a FragmentTransaction) as MainActivity and BackCallbackHolder use it, on a
 * real transaction of the manager: addOp(op), doAddOp(id, fragment, tag, 1) (1 add, 2 replace),
 * commitInternal(allowStateLoss, _) (the runnables in commitRunnables run on commit), manager, committed.
 */
public final class BackStackRecord {
    public final FragmentManagerAdapter manager;
    public boolean committed;
    public ArrayList commitRunnables;
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManagerAdapter manager) {
        this.manager = manager;
        this.transaction = manager.fragmentManager().beginTransaction();
    }

    public final void addOp(TransactionOp op) {
        switch (op.cmd) {
            case 3:
                this.transaction.remove(op.fragment);
                break;
            case 4:
                this.transaction.hide(op.fragment);
                break;
            case 5:
                this.transaction.show(op.fragment);
                break;
            case 6:
                this.transaction.detach(op.fragment);
                break;
            case 7:
                this.transaction.attach(op.fragment);
                break;
            default:
                throw new IllegalArgumentException("Unknown fragment op " + op.cmd);
        }
    }

    public final void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            this.transaction.replace(containerViewId, fragment, tag);
        } else {
            this.transaction.add(containerViewId, fragment, tag);
        }
    }

    public final int commitInternal(boolean allowStateLoss, boolean unused) {
        if (this.committed) {
            throw new IllegalStateException("commit already called");
        }
        this.committed = true;
        if (this.commitRunnables != null) {
            for (Object runnable : this.commitRunnables) {
                this.transaction.runOnCommit((Runnable) runnable);
            }
        }
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }
}
