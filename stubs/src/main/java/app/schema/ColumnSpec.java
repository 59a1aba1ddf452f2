package app.schema;

import androidx.room.util.TableInfo;

/**
 * Adapter: androidx.room.util.TableInfo.Column under the name the code uses, with its argument order
 * (primary-key position, name, type, default value, not null, created from). Compares like the column.
 */
public final class ColumnSpec {
    public final TableInfo.Column column;

    public ColumnSpec(int primaryKeyPosition, String name, String type, String defaultValue,
            boolean notNull, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColumnSpec && column.equals(((ColumnSpec) other).column);
    }

    @Override
    public int hashCode() {
        return column.hashCode();
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
