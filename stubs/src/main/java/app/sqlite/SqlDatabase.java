package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adapter: androidx.sqlite.db.SupportSQLiteDatabase under the name the code uses: execute(sql) =
 * execSQL(sql). Wrap the database Room hands to the open-helper delegate: new SqlDatabase(db).
 */
public final class SqlDatabase {
    public final SupportSQLiteDatabase database;

    public SqlDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execute(String sql) {
        database.execSQL(sql);
    }
}
