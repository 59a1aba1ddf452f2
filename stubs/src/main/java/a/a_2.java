package a;

/**
 * The movie DAO's transaction bodies as static calls (c, D, E), handing on to the app's own bodies in
 * app.data.generated.MovieDatabase.
 */
public final class a_2 {
    private a_2() {
    }

    /** MovieDatabase.clearAll. */
    public static Object c(app.data.generated.MovieDatabase dao, kotlin.coroutines.Continuation completion) {
        return dao.clearAll(completion);
    }

    /** MovieDatabase.replaceMovies. */
    public static Object D(app.data.generated.MovieDatabase dao, java.util.List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceMovies(items, completion);
    }

    /** MovieDatabase.replaceCategories. */
    public static Object E(app.data.generated.MovieDatabase dao, java.util.List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceCategories(items, completion);
    }
}
