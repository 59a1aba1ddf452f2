package a;

import android.content.Context;

/**
 * Adapter under the name the code uses: Hilt's dagger.hilt.android.flags.FragmentGetContextFix (o). The app's own
 * members the built code merged in here (c, D, E: MovieDao transaction bodies) are not part of this adapter.
 */
public final class a_2 {
    private a_2() {
    }

    /** FragmentGetContextFix.isFragmentGetContextFixDisabled. */
    public static boolean o(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
