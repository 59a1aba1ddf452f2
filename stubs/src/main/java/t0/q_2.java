package t0;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Adapter: androidx.room.RoomSQLiteQuery under the name the code uses: j() = release(). It wraps the
 * pooled query and is itself a SupportSQLiteQuery, so it can be run with DBUtil.query.
 */
public final class q_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    public q_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** release(): returns the query to Room's pool. */
    public void j() {
        query.release();
    }

    @Override public String getSql() { return query.getSql(); }
    @Override public int getArgCount() { return query.getArgCount(); }
    @Override public void bindTo(SupportSQLiteProgram statement) { query.bindTo(statement); }
}
