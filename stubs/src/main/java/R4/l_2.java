package R4;

import java.io.Closeable;
import java.util.List;

/**
 * Adapter under the name the code uses for several library roles: kotlin.io.CloseableKt (p) and Hilt's dagger.hilt.internal.Preconditions (n). The app's own members the built
 * code merged in here (o, Z, a0: LiveDao transaction bodies; K: the adult-name test) are not library code: o, Z
 * and a0 hand on to the app's own bodies in app.data.generated.LiveDao, K to filter.AdultFilter.
 */
public final class l_2 {
    private l_2() {
    }

    /** CloseableKt.closeFinally. */
    public static void p(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** dagger.hilt.internal.Preconditions.checkState. */
    public static void n(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }

    /** LiveDao.clearAll. */
    public static Object o(app.data.generated.LiveDaoImpl dao, kotlin.coroutines.Continuation completion) {
        return dao.clearAll(completion);
    }

    /** LiveDao.replaceChannels. */
    public static Object Z(app.data.generated.LiveDaoImpl dao, List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceChannels(items, completion);
    }

    /** LiveDao.replaceCategories. */
    public static Object a0(app.data.generated.LiveDaoImpl dao, List items, kotlin.coroutines.Continuation completion) {
        return dao.replaceCategories(items, completion);
    }

    /** The adult-name test: filter.AdultFilter.isAdult. */
    public static boolean K(String name) {
        return filter.AdultFilter.isAdult(name);
    }
}
