/*
 * Runs one maintenance step chosen by mode on the object held in source. Modes 0 to 2 execute one
 * shared delete statement of the live DAO in a transaction, removing non-favourite channels,
 * categories or all channels, and return Unit. Any other mode trims a disk cache journal and
 * returns null.
 */
package app.data.generated;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvabex.saas.data.db.AppDatabase;

import java.io.IOException;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class StatementRunner implements Callable {
    public final int mode;
    /**
     * A LiveDaoImpl for modes 0 to 2 and a cache.DiskLruCacheJournal otherwise; any other type
     * throws ClassCastException in call.
     */
    public final Object source;
    @Override public final Object call() throws IOException {
        switch (mode) {
            case 0: {
                LiveDaoImpl dao = (LiveDaoImpl) this.source;
                SharedSQLiteStatement statement = dao.deleteNonFavoriteChannelsStatement;
                AppDatabase db = dao.database;
                // The statement is acquired before the transaction and released in the outer
                // finally, so the pooled statement is returned even if the delete or commit fails;
                // modes 1 and 2 repeat this shape.
                SupportSQLiteStatement stmt = statement.acquire();
                try {
                    db.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        // Only reached when the delete returned normally; otherwise endTransaction
                        // discards it.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statement.release(stmt);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LiveDaoImpl dao = (LiveDaoImpl) this.source;
                SharedSQLiteStatement statement = dao.deleteCategoriesStatement;
                AppDatabase db = dao.database;
                SupportSQLiteStatement stmt = statement.acquire();
                try {
                    db.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statement.release(stmt);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LiveDaoImpl dao = (LiveDaoImpl) this.source;
                SharedSQLiteStatement statement = dao.deleteChannelsStatement;
                AppDatabase db = dao.database;
                SupportSQLiteStatement stmt = statement.acquire();
                try {
                    db.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statement.release(stmt);
                }
                return Unit.INSTANCE;
            }
            default:
                // Locking the journal object keeps the trim and rebuild from interleaving with
                // other code that synchronizes on it.
                synchronized ((cache.DiskLruCacheJournal) this.source) {
                    // A null journalWriter skips trimming and rebuilding entirely, leaving the
                    // cache untouched.
                    if (((cache.DiskLruCacheJournal) this.source).journalWriter != null) {
                        ((cache.DiskLruCacheJournal) this.source).trimToSize();
                        // The rebuild check runs only after trimming, and redundantOpCount is
                        // zeroed right after a rebuild so the count starts over for the new
                        // journal.
                        if (((cache.DiskLruCacheJournal) this.source).journalRebuildRequired()) {
                            ((cache.DiskLruCacheJournal) this.source).rebuildJournal();
                            ((cache.DiskLruCacheJournal) this.source).redundantOpCount = 0;
                        }
                    }
                }
                return null;
        }
    }
    public StatementRunner(int mode, Object source) {
        this.mode = mode; this.source = source;
    }
}
