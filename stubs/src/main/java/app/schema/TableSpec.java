package app.schema;

import androidx.room.util.TableInfo;

import app.sqlite.SqlDatabase;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Adapter: androidx.room.util.TableInfo under the name the code uses: the expected table built from
 * ColumnSpec columns, or read(db, table) from the database. equals and toString are the TableInfo's.
 */
public final class TableSpec {
    public final TableInfo info;

    public TableSpec(TableInfo info) {
        this.info = info;
    }

    @SuppressWarnings("unchecked")
    public TableSpec(String name, Map<String, ColumnSpec> columns, Set<?> foreignKeys, Set<TableInfo.Index> indices) {
        Map<String, TableInfo.Column> tableColumns = new LinkedHashMap<>();
        for (Map.Entry<String, ColumnSpec> entry : columns.entrySet()) {
            tableColumns.put(entry.getKey(), entry.getValue().column);
        }
        this.info = new TableInfo(name, tableColumns, (Set<TableInfo.ForeignKey>) foreignKeys, indices);
    }

    public static TableSpec read(SqlDatabase db, String tableName) {
        return new TableSpec(TableInfo.read(db.database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSpec && info.equals(((TableSpec) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
