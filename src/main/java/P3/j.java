package P3;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Renamed name for SupportSQLiteStatement: n is bindNull, y bindString, h bindLong and l
 * executeUpdateDelete; every member hands on to the statement a SharedSQLiteStatement handed out.
 * The DAO gives the wrapper back to release, which takes back the statement inside it.
 */
public final class j implements SupportSQLiteStatement {
    public final SupportSQLiteStatement statement;

    public j(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** The statement to give back to SharedSQLiteStatement.release: the wrapped one for a j. */
    public static SupportSQLiteStatement unwrap(SupportSQLiteStatement statement) {
        return statement instanceof j ? ((j) statement).statement : statement;
    }

    public void n(int index) {
        statement.bindNull(index);
    }

    public void y(int index, String value) {
        statement.bindString(index, value);
    }

    public void h(int index, long value) {
        statement.bindLong(index, value);
    }

    public int l() {
        return statement.executeUpdateDelete();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() throws java.io.IOException {
        statement.close();
    }
}
