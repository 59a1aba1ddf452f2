package app.data.generated;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvabex.saas.data.db.AppDatabase;

import java.util.concurrent.Callable;

public final class BindIntStringTask implements Callable {
    public final ChannelRepository repo;
    public final int intArg;
    public final String stringArg;
    @Override public final Object call() {
        AppDatabase dbI = this.repo.database;
        SharedSQLiteStatement statement = this.repo.intStringStatement;
        SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, this.intArg);
        stmt.bindString(2, stringArg);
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
    public BindIntStringTask(ChannelRepository repo, int intArg, String stringArg) {
        this.repo = repo; this.intArg = intArg; this.stringArg = stringArg;
    }
}
