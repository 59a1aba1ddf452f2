/*
 * Runs one shared delete statement of the movie DAO inside a database transaction: mode 0 deletes
 * categories, mode 1 deletes movies, and any other mode deletes the movies that are not
 * favourites. Each case returns Unit once the statement has run.
 */
package app.data.generated;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvabex.saas.data.db.AppDatabase;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DeleteAllTask implements Callable {
    public final int mode;
    public final MovieDao owner;
    @Override public final Object call() {
        switch (mode) {
            case 0:
                SharedSQLiteStatement statement = this.owner.deleteCategoriesStatement;
                AppDatabase db = this.owner.database;
                // The statement is taken from the shared pool before the transaction opens and
                // handed back in the outer finally, so it is returned even when the delete or the
                // commit throws.
                SupportSQLiteStatement stmt = statement.acquire();
                try {
                    db.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        // Reached only if executeUpdateDelete returned normally; otherwise
                        // endTransaction rolls the delete back.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statement.release(stmt);
                }
                return Unit.INSTANCE;
            // Same acquire, transaction and release sequence as mode 0, on the movies statement.
            case 1:
                SharedSQLiteStatement moviesStatement = this.owner.deleteMoviesStatement;
                AppDatabase moviesDb = this.owner.database;
                SupportSQLiteStatement moviesStmt = moviesStatement.acquire();
                try {
                    moviesDb.beginTransaction();
                    try {
                        moviesStmt.executeUpdateDelete();
                        moviesDb.setTransactionSuccessful();
                    } finally {
                        moviesDb.endTransaction();
                    }
                } finally {
                    moviesStatement.release(moviesStmt);
                }
                return Unit.INSTANCE;
            // Any mode other than 0 and 1 lands here and deletes the non-favourite movies.
            default:
                SharedSQLiteStatement nonFavoriteStatement = this.owner.deleteNonFavoriteMoviesStatement;
                AppDatabase nonFavoriteDb = this.owner.database;
                SupportSQLiteStatement nonFavoriteStmt = nonFavoriteStatement.acquire();
                try {
                    nonFavoriteDb.beginTransaction();
                    try {
                        nonFavoriteStmt.executeUpdateDelete();
                        nonFavoriteDb.setTransactionSuccessful();
                    } finally {
                        nonFavoriteDb.endTransaction();
                    }
                } finally {
                    nonFavoriteStatement.release(nonFavoriteStmt);
                }
                return Unit.INSTANCE;
        }
    }
    public DeleteAllTask(MovieDao owner, int mode) {
        this.mode = mode; this.owner = owner;
    }
}
