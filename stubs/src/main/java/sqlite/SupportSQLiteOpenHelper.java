package sqlite;

/**
 * Adapter: androidx.sqlite.db.SupportSQLiteOpenHelper under the name the code uses (a subinterface
 * with no members of its own).
 */
public interface SupportSQLiteOpenHelper extends androidx.sqlite.db.SupportSQLiteOpenHelper {
}
