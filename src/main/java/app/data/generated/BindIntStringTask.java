package app.data.generated;

import com.selvabex.saas.data.db.AppDatabase;

import java.util.concurrent.Callable;

public final class BindIntStringTask implements Callable {
    public final ChannelRepository repo;
    public final int intArg;
    public final String stringArg;
    @Override public final Object call() {
        AppDatabase dbI = this.repo.database;
        t0.s_2 statement = this.repo.intStringStatement;
        x0.j stmt = statement.a();
        stmt.q(1, this.intArg);
        stmt.d(2, stringArg);
        try {
            dbI.b();
            try {
                stmt.e();
                dbI.p();
            } finally {
                dbI.i();
            }
        } finally {
            statement.d(stmt);
        }
        return c4.k.a;
    }
    public BindIntStringTask(ChannelRepository repo, int intArg, String stringArg) {
        this.repo = repo; this.intArg = intArg; this.stringArg = stringArg;
    }
}
