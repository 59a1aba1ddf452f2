package app.data.generated;

import androidx.room.RoomSQLiteQuery;

/**
 * Adapter: androidx.room.RoomSQLiteQuery.acquire under the name the code uses (argument count first,
 * then the SQL); the query comes back as t0.q_2.
 */
public final class RoomQuery {
    private RoomQuery() {
    }

    public static t0.q_2 acquire(int argCount, String sql) {
        return new t0.q_2(RoomSQLiteQuery.acquire(sql, argCount));
    }
}
