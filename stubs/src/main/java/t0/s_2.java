package t0;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Adapter: androidx.room.SharedSQLiteStatement under the name the code uses: c() = createQuery(),
 * a() = acquire(), d(stmt) = release(stmt). The statement handed out is wrapped as x0.j.
 */
public abstract class s_2 extends SharedSQLiteStatement {
    public s_2(RoomDatabase database) {
        super(database);
    }

    /** The SQL of this statement (createQuery). */
    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    /** acquire(): the shared statement while it is free, else a new one. */
    public x0.j a() {
        return new x0.j(acquire());
    }

    /** release(stmt): frees the shared statement again. */
    public void d(x0.j statement) {
        release(statement.statement);
    }
}
