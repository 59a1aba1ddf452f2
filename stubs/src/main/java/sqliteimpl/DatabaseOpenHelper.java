package sqliteimpl;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Adapter: androidx.sqlite's framework open helper (FrameworkSQLiteOpenHelper, internal) as the code
 * builds it: from (context, database name, callback), through the public
 * FrameworkSQLiteOpenHelperFactory. A null name opens an in-memory database.
 */
public final class DatabaseOpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper {
    public final androidx.sqlite.db.SupportSQLiteOpenHelper helper;

    public DatabaseOpenHelper(Context context, String name,
            androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback) {
        this.helper = new FrameworkSQLiteOpenHelperFactory().create(
                androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context)
                        .name(name)
                        .callback(callback)
                        .build());
    }

    @Override public String getDatabaseName() { return helper.getDatabaseName(); }
    @Override public void setWriteAheadLoggingEnabled(boolean enabled) { helper.setWriteAheadLoggingEnabled(enabled); }
    @Override public SupportSQLiteDatabase getWritableDatabase() { return helper.getWritableDatabase(); }
    @Override public SupportSQLiteDatabase getReadableDatabase() { return helper.getReadableDatabase(); }
    @Override public void close() { helper.close(); }
}
