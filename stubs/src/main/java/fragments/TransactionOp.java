package fragments;

import androidx.fragment.app.Fragment;

/**
 * Adapter: FragmentTransaction.Op as the code builds it: cmd = the command (3 remove, 4 hide, 5 show,
 * 6 detach, 7 attach, as in BackStackRecord), fragment = the fragment.
 */
public final class TransactionOp {
    public final int cmd;
    public final Fragment fragment;

    public TransactionOp(int cmd, Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
