package i0;

import androidx.fragment.app.Fragment;

/**
 * Adapter: FragmentTransaction.Op under the name the code uses: a = the command (3 remove, 4 hide,
 * 5 show, 6 detach, 7 attach, as in BackStackRecord), b = the fragment.
 */
public final class T_2 {
    public final int a;
    public final Fragment b;

    public T_2(int command, Fragment fragment) {
        this.a = command;
        this.b = fragment;
    }
}
