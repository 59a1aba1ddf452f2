/*
 * Sets the locked flag of one live channel, as a Callable that CoroutinesRoom.execute runs. It
 * borrows the DAO's channel lock statement, binds the flag and the numeric stream id, runs the
 * update in its own transaction and returns the statement. LiveDao.replaceChannels runs it once
 * for each channel that was locked before the delete.
 */
package app.data.generated;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvabex.saas.data.db.AppDatabase;

import java.util.concurrent.Callable;

public final class SetChannelLockedTask implements Callable {
    public final LiveDaoImpl dao;
    public final int locked;
    public final long streamId;
    @Override public final Object call() {
        AppDatabase db = this.dao.database;
        SharedSQLiteStatement statement = this.dao.channelLockStatement;
        SupportSQLiteStatement stmt = statement.acquire();
        // Placeholder 1 takes the flag (1 or 0) and placeholder 2 the stream id as a long.
        stmt.bindLong(1, this.locked);
        stmt.bindLong(2, this.streamId);
        try {
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the statement goes back even if the update throws.
            statement.release(stmt);
        }
        return Unit.INSTANCE;
    }
    public SetChannelLockedTask(LiveDaoImpl dao, int locked, long streamId) {
        this.dao = dao; this.locked = locked; this.streamId = streamId;
    }
}
