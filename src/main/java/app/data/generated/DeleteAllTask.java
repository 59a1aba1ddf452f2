package app.data.generated;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvabex.saas.data.db.AppDatabase;
import com.selvabex.saas.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class DeleteAllTask implements Callable {
    public final int mode;
    public final MovieDao owner;
    @Override public final Object call() {
        switch (mode) {
            case 0:
                SharedSQLiteStatement statement = (MutationStatement) this.owner.secondBulkStatement;
                AppDatabase db = (AppDatabase_Impl) this.owner.database;
                SupportSQLiteStatement stmt = statement.acquire();
                try {
                    db.b();
                    try {
                        stmt.executeUpdateDelete();
                        db.p();
                    } finally {
                        db.i();
                    }
                } finally {
                    statement.release(stmt);
                }
                return c4.k.a;
            case 1:
                SharedSQLiteStatement thirdStatement = (MutationStatement) this.owner.thirdBulkStatement;
                AppDatabase thirdDb = (AppDatabase_Impl) this.owner.database;
                SupportSQLiteStatement thirdStmt = thirdStatement.acquire();
                try {
                    thirdDb.b();
                    try {
                        thirdStmt.executeUpdateDelete();
                        thirdDb.p();
                    } finally {
                        thirdDb.i();
                    }
                } finally {
                    thirdStatement.release(thirdStmt);
                }
                return c4.k.a;
            default:
                SharedSQLiteStatement firstStatement = (MutationStatement) this.owner.firstBulkStatement;
                AppDatabase firstDb = (AppDatabase_Impl) this.owner.database;
                SupportSQLiteStatement firstStmt = firstStatement.acquire();
                try {
                    firstDb.b();
                    try {
                        firstStmt.executeUpdateDelete();
                        firstDb.p();
                    } finally {
                        firstDb.i();
                    }
                } finally {
                    firstStatement.release(firstStmt);
                }
                return c4.k.a;
        }
    }
    public DeleteAllTask(MovieDao owner, int mode) {
        this.mode = mode; this.owner = owner;
    }
}
