package z2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Adapter: Material's BottomSheetDialogFragment under the shortened names the code uses:
 * onCreateView(i, c, b) -> z(i, c), onViewCreated(v, b) -> H(v), L() = requireContext(), j0 = the dialog
 * (mDialog; an e_2, made as BottomSheetDialogFragment makes its BottomSheetDialog),
 * Q(allowStateLoss, _) = dismissInternal (dismiss() / dismissAllowingStateLoss()).
 */
public abstract class f_2 extends BottomSheetDialogFragment {
    public Dialog j0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.j0 = new e_2(requireContext(), getTheme());
        return this.j0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.j0 = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z(inflater, container);
    }

    public View z(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        H(view);
    }

    public void H(View view) {
    }

    public final Context L() {
        return requireContext();
    }

    public final void Q(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
