package a;

import android.content.Context;

/**
 * Adapter under the name the code uses: Hilt's dagger.hilt.android.flags.FragmentGetContextFix (o). The app's own
 * members the built code merged in here (c, D, E: MovieDao transaction bodies) hand on to the app's own bodies
 * in app.data.generated.MovieDao.
 */
public final class a_2 {
    private a_2() {
    }

    /** FragmentGetContextFix.isFragmentGetContextFixDisabled. */
    public static boolean o(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** MovieDao.clearAll. */
    public static Object c(app.data.generated.MovieDao dao, kotlin.coroutines.Continuation completion) {
        return dao.clearAll(completion);
    }

    /** MovieDao.replaceMovies. */
    public static Object D(app.data.generated.MovieDao dao, java.util.List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceMovies(items, completion);
    }

    /** MovieDao.replaceCategories. */
    public static Object E(app.data.generated.MovieDao dao, java.util.List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceCategories(items, completion);
    }
}
