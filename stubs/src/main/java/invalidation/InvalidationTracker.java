package invalidation;

import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/**
 * Adapter: androidx.room.InvalidationTracker under the name the code uses (same constructor: database,
 * shadow tables, view tables, observed tables).
 */
public class InvalidationTracker extends androidx.room.InvalidationTracker {
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
