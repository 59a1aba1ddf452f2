package contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Adapter: FragmentGetContextFix.isFragmentGetContextFixDisabled under the name the code uses. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
