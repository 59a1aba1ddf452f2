package app.data.generated;

/**
 * The movie DAO's transaction bodies as static calls, handing on to the bodies in MovieDatabase.
 */
public final class MovieDaoTransactions {
    private MovieDaoTransactions() {
    }

    /** MovieDatabase.clearAll. */
    public static Object clearAll(MovieDatabase dao, kotlin.coroutines.Continuation completion) {
        return dao.clearAll(completion);
    }

    /** MovieDatabase.replaceMovies. */
    public static Object replaceMovies(MovieDatabase dao, java.util.List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceMovies(items, completion);
    }

    /** MovieDatabase.replaceCategories. */
    public static Object replaceCategories(MovieDatabase dao, java.util.List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceCategories(items, completion);
    }
}
