package app.data.generated;

import java.util.ArrayList;

public final class InsertDispatch implements o4.l_2 {
    public final int mode;
    public final MovieDatabase owner;
    public final ArrayList items;
    @Override public final Object invoke(Object continuation) {
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        switch (mode) {
            case 0:
                MovieDatabase target = this.owner;
                target.getClass();
                return MovieDaoTransactions.replaceCategories(target, this.items, cont);
            default:
                MovieDatabase dao = this.owner;
                dao.getClass();
                return MovieDaoTransactions.replaceMovies(dao, this.items, cont);
        }
    }
    public InsertDispatch(MovieDatabase owner, ArrayList items, int mode) {
        this.mode = mode; this.owner = owner; this.items = items;
    }
}
