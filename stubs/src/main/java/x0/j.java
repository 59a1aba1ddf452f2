package x0;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

/**
 * Adapter: androidx.sqlite.db.SupportSQLiteStatement under the name the code uses: q = bindLong,
 * d = bindString, f = bindNull, e() = executeUpdateDelete(), b() = executeInsert(). It wraps the
 * statement Room hands out and is itself a SupportSQLiteStatement.
 */
public final class j implements SupportSQLiteStatement {
    public final SupportSQLiteStatement statement;

    public j(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void q(int index, long value) {
        statement.bindLong(index, value);
    }

    public void d(int index, String value) {
        statement.bindString(index, value);
    }

    public void f(int index) {
        statement.bindNull(index);
    }

    public int e() {
        return statement.executeUpdateDelete();
    }

    public long b() {
        return statement.executeInsert();
    }

    @Override public void execute() { statement.execute(); }
    @Override public int executeUpdateDelete() { return statement.executeUpdateDelete(); }
    @Override public long executeInsert() { return statement.executeInsert(); }
    @Override public long simpleQueryForLong() { return statement.simpleQueryForLong(); }
    @Override public String simpleQueryForString() { return statement.simpleQueryForString(); }
    @Override public void bindNull(int index) { statement.bindNull(index); }
    @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
    @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
    @Override public void bindString(int index, String value) { statement.bindString(index, value); }
    @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
    @Override public void clearBindings() { statement.clearBindings(); }
    @Override public void close() throws IOException { statement.close(); }
}
