package app.data.generated;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvabex.saas.data.db.AppDatabase;

import java.util.concurrent.Callable;

public final class BindIntLongTask implements Callable {
    public final ChannelRepository repo;
    public final int intArg;
    public final long longArg;
    @Override public final Object call() {
        AppDatabase dbI = this.repo.database;
        SharedSQLiteStatement statement = this.repo.intLongStatement;
        SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, this.intArg);
        stmt.bindLong(2, this.longArg);
        try {
            dbI.b();
            try {
                stmt.executeUpdateDelete();
                dbI.p();
            } finally {
                dbI.i();
            }
        } finally {
            statement.release(stmt);
        }
        return c4.k.a;
    }
    public BindIntLongTask(ChannelRepository repo, int intArg, long longArg) {
        this.repo = repo; this.intArg = intArg; this.longArg = longArg;
    }
}
