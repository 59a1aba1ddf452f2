package app.data.generated;

/**
 * The movie DAO's transaction bodies as static calls, handing on to the bodies in MovieDao.
 */
public final class MovieDaoTransactions {
    private MovieDaoTransactions() {
    }

    /** MovieDao.clearAll. */
    public static Object clearAll(MovieDao dao, kotlin.coroutines.Continuation completion) {
        return dao.clearAll(completion);
    }

    /** MovieDao.replaceMovies. */
    public static Object replaceMovies(MovieDao dao, java.util.List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceMovies(items, completion);
    }

    /** MovieDao.replaceCategories. */
    public static Object replaceCategories(MovieDao dao, java.util.List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceCategories(items, completion);
    }
}
