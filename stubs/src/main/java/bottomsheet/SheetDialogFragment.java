package bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Adapter: Material's BottomSheetDialogFragment as the code uses it: onCreateView and onViewCreated
 * without the saved state, {@code dialog} = the dialog (DialogFragment's private mDialog; a SheetDialog,
 * made as BottomSheetDialogFragment makes its BottomSheetDialog), dismissInternal(allowStateLoss, _) =
 * DialogFragment's private dismissInternal (dismiss() / dismissAllowingStateLoss()).
 */
public abstract class SheetDialogFragment extends BottomSheetDialogFragment {
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = new SheetDialog(requireContext(), getTheme());
        return this.dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.dialog = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
