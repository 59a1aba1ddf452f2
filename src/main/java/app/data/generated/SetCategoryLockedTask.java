/*
 * Sets the locked flag of one live category, as a Callable that CoroutinesRoom.execute runs. It
 * borrows the DAO's category lock statement, binds the flag and the category id, runs the update
 * in its own transaction and returns the statement. LiveDao.replaceCategories runs it once for
 * each category that was locked before the table was cleared.
 */
package app.data.generated;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvabex.saas.data.db.AppDatabase;

import java.util.concurrent.Callable;

public final class SetCategoryLockedTask implements Callable {
    public final LiveDaoImpl dao;
    public final int locked;
    public final String categoryId;
    @Override public final Object call() {
        AppDatabase db = this.dao.database;
        SharedSQLiteStatement statement = this.dao.categoryLockStatement;
        SupportSQLiteStatement stmt = statement.acquire();
        // Placeholder 1 takes the flag (1 or 0 from LiveDao) and placeholder 2 the category id, in
        // the order the statement expects.
        stmt.bindLong(1, this.locked);
        stmt.bindString(2, categoryId);
        try {
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the statement goes back even when the update or
            // the transaction throws.
            statement.release(stmt);
        }
        return Unit.INSTANCE;
    }
    public SetCategoryLockedTask(LiveDaoImpl dao, int locked, String categoryId) {
        this.dao = dao; this.locked = locked; this.categoryId = categoryId;
    }
}
