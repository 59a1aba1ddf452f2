package app.data.generated;

import com.selvabex.saas.data.db.AppDatabase;
import com.selvabex.saas.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class DeleteAllTask implements Callable {
    public final int mode;
    public final MovieDatabase owner;
    @Override public final Object call() {
        switch (mode) {
            case 0:
                t0.s_2 statement = (MutationStatement) this.owner.secondBulkStatement;
                AppDatabase db = (AppDatabase_Impl) this.owner.database;
                x0.j stmt = statement.a();
                try {
                    db.b();
                    try {
                        stmt.e();
                        db.p();
                    } finally {
                        db.i();
                    }
                } finally {
                    statement.d(stmt);
                }
                return c4.k.a;
            case 1:
                t0.s_2 thirdStatement = (MutationStatement) this.owner.thirdBulkStatement;
                AppDatabase thirdDb = (AppDatabase_Impl) this.owner.database;
                x0.j thirdStmt = thirdStatement.a();
                try {
                    thirdDb.b();
                    try {
                        thirdStmt.e();
                        thirdDb.p();
                    } finally {
                        thirdDb.i();
                    }
                } finally {
                    thirdStatement.d(thirdStmt);
                }
                return c4.k.a;
            default:
                t0.s_2 firstStatement = (MutationStatement) this.owner.firstBulkStatement;
                AppDatabase firstDb = (AppDatabase_Impl) this.owner.database;
                x0.j firstStmt = firstStatement.a();
                try {
                    firstDb.b();
                    try {
                        firstStmt.e();
                        firstDb.p();
                    } finally {
                        firstDb.i();
                    }
                } finally {
                    firstStatement.d(firstStmt);
                }
                return c4.k.a;
        }
    }
    public DeleteAllTask(MovieDatabase owner, int mode) {
        this.mode = mode; this.owner = owner;
    }
}
