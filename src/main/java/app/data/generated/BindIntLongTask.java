package app.data.generated;

import com.selvabex.saas.data.db.AppDatabase;

import java.util.concurrent.Callable;

public final class BindIntLongTask implements Callable {
    public final ChannelRepository repo;
    public final int intArg;
    public final long longArg;
    @Override public final Object call() {
        AppDatabase dbI = this.repo.database;
        t0.s_2 statement = this.repo.intLongStatement;
        x0.j stmt = statement.a();
        stmt.q(1, this.intArg);
        stmt.q(2, this.longArg);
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
    public BindIntLongTask(ChannelRepository repo, int intArg, long longArg) {
        this.repo = repo; this.intArg = intArg; this.longArg = longArg;
    }
}
