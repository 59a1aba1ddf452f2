/*
 * Called with a coroutine continuation, runs one suspending replace on the stored movie DAO with
 * the stored list: mode 0 calls replaceCategories and any other mode calls replaceMovies. The
 * call's result, possibly a suspension marker, is returned unchanged.
 */
package app.data.generated;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class InsertDispatch implements Function1 {
    public final int mode;
    public final MovieDao owner;
    public final ArrayList items;
    @Override public final Object invoke(Object continuation) {
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        switch (mode) {
            case 0:
                MovieDao target = this.owner;
                // getClass() only checks owner for null before the call.
                target.getClass();
                return MovieDaoTransactions.replaceCategories(target, this.items, cont);
            default:
                MovieDao dao = this.owner;
                dao.getClass();
                return MovieDaoTransactions.replaceMovies(dao, this.items, cont);
        }
    }
    public InsertDispatch(MovieDao owner, ArrayList items, int mode) {
        this.mode = mode; this.owner = owner; this.items = items;
    }
}
