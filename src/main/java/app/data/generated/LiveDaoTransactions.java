package app.data.generated;

import java.util.List;

/**
 * LiveDao's transaction bodies called with the DAO as the first argument, as the transaction blocks and their
 * continuations call them; each hands on to the DAO's own suspend method.
 */
public final class LiveDaoTransactions {
    private LiveDaoTransactions() {
    }

    /** LiveDao.clearAll. */
    public static Object clearAll(LiveDaoImpl dao, kotlin.coroutines.Continuation completion) {
        return dao.clearAll(completion);
    }

    /** LiveDao.replaceChannels. */
    public static Object replaceChannels(LiveDaoImpl dao, List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceChannels(items, completion);
    }

    /** LiveDao.replaceCategories. */
    public static Object replaceCategories(LiveDaoImpl dao, List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceCategories(items, completion);
    }
}
