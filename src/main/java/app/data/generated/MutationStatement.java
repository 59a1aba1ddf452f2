/*
 * Holds fixed UPDATE and DELETE statements for the item settings, live, movie, series and watch
 * history tables, one per instance as chosen by kind. Nothing here binds values. Whoever acquires
 * a statement binds its placeholders in the order they appear in the SQL and then executes it.
 */
package app.data.generated;

import androidx.room.SharedSQLiteStatement;

import com.selvabex.saas.data.db.AppDatabase;

/** Generated shared mutation statements grouped into one class. */
public final class MutationStatement extends SharedSQLiteStatement {
    /**
     * kind selects one fixed statement from createQuery(); values 0 to 17 each have their own SQL, and every
     * other value, negatives included, deletes all watch history rows.
     */
    public final int kind;

    public MutationStatement(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Kinds 0 to 2 take three values: the new column value at 1, entityId at 2 and
                // origin at 3.
                return "UPDATE item_settings_table SET isFavorite = ? WHERE entityId = ? AND origin = ?";
            case 1:
                return "UPDATE item_settings_table SET isLocked = ? WHERE entityId = ? AND origin = ?";
            case 2:
                return "UPDATE item_settings_table SET itemOrder = ? WHERE entityId = ? AND origin = ?";
            case 3:
                // Kinds 3, 9 and 13 remove only rows whose favourite flag equals 0, while kinds 7,
                // 8, 11, 12, 15 and 16 empty their whole table.
                return "DELETE FROM live_table WHERE isFavorite = 0";
            case 4:
                // Kinds 4, 5, 6, 10 and 14 take the new flag at 1 and the row key at 2.
                return "UPDATE live_table SET isFavorite = ? WHERE streamId = ?";
            case 5:
                return "UPDATE live_table SET isLocked = ? WHERE streamId = ?";
            case 6:
                return "UPDATE liveCat_table SET isLocked = ? WHERE id = ?";
            case 7:
                return "DELETE FROM liveCat_table";
            case 8:
                return "DELETE FROM live_table";
            case 9:
                return "DELETE FROM movie_table WHERE favorite = 0";
            case 10:
                return "UPDATE movie_table SET favorite = ? WHERE id = ?";
            case 11:
                return "DELETE FROM movie_Cat_table";
            case 12:
                return "DELETE FROM movie_table";
            case 13:
                return "DELETE FROM series_table WHERE favorite = 0";
            case 14:
                return "UPDATE series_table SET favorite = ? WHERE id = ?";
            case 15:
                return "DELETE FROM seriesCat_table";
            case 16:
                return "DELETE FROM series_table";
            case 17:
                // Kind 17 binds entityId at 1 and origin at 2; the default case takes no values.
                return "DELETE FROM watch_history_table WHERE entityId = ? AND origin = ?";
            default:
                return "DELETE FROM watch_history_table";
        }
    }
}
