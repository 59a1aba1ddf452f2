/*
 * Function0 for the movies screen. Kind 0 triggers the activity's back handling through its
 * OnBackPressedDispatcher, and any other kind focuses the view with id search_field anywhere in
 * the activity.
 */
package app.movies;

import android.view.View;

import com.selvabex.saas.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewFocusAction implements Function0 {
    public final int kind;
    public final MoviesFragment fragment;

    public ViewFocusAction(MoviesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            default:
                View searchField = this.fragment.requireActivity().findViewById(R.id.search_field);
                // If the activity has no view with that id, nothing is focused.
                if (searchField != null) {
                    searchField.requestFocus();
                }
                return Unit.INSTANCE;
        }
    }
}
