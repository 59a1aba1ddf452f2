/*
 * Inserts a list of rows through the live DAO inside one database transaction: mode 0 writes
 * channels with channelInserter, and any other mode writes categories with categoryInserter.
 * setTransactionSuccessful is reached only when insertAll returns normally. endTransaction in
 * finally then commits the batch or, after an exception, rolls it back, so a failed insert leaves
 * none of its rows behind.
 */
package app.data.generated;

import com.selvabex.saas.data.db.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class BulkWriteTask implements Callable {
    public final int mode;
    public final LiveDaoImpl dao;
    public final List items;
    @Override public final Object call() {
        switch (mode) {
            case 0: {
                AppDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.channelInserter.insertAll(items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                AppDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.categoryInserter.insertAll(items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
    public BulkWriteTask(LiveDaoImpl dao, List items, int mode) {
        this.mode = mode; this.dao = dao; this.items = items;
    }
}
