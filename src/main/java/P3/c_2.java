package P3;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Renamed name for SupportSQLiteDatabase: x is execSQL; every other member hands on to the
 * database Room opened.
 */
public final class c_2 implements SupportSQLiteDatabase {
    public final SupportSQLiteDatabase db;

    public c_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void x(String sql) {
        db.execSQL(sql);
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteStatement compileStatement(String p0) {
        return db.compileStatement(p0);
    }

    @Override
    public void beginTransaction() {
        db.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        db.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransactionWithListener(android.database.sqlite.SQLiteTransactionListener p0) {
        db.beginTransactionWithListener(p0);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(android.database.sqlite.SQLiteTransactionListener p0) {
        db.beginTransactionWithListenerNonExclusive(p0);
    }

    @Override
    public void endTransaction() {
        db.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return db.inTransaction();
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return db.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return db.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long p0) {
        return db.yieldIfContendedSafely(p0);
    }

    @Override
    public int getVersion() {
        return db.getVersion();
    }

    @Override
    public void setVersion(int p0) {
        db.setVersion(p0);
    }

    @Override
    public long getMaximumSize() {
        return db.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long p0) {
        return db.setMaximumSize(p0);
    }

    @Override
    public long getPageSize() {
        return db.getPageSize();
    }

    @Override
    public void setPageSize(long p0) {
        db.setPageSize(p0);
    }

    @Override
    public android.database.Cursor query(String p0) {
        return db.query(p0);
    }

    @Override
    public android.database.Cursor query(String p0, Object[] p1) {
        return db.query(p0, p1);
    }

    @Override
    public android.database.Cursor query(androidx.sqlite.db.SupportSQLiteQuery p0) {
        return db.query(p0);
    }

    @Override
    public android.database.Cursor query(androidx.sqlite.db.SupportSQLiteQuery p0, android.os.CancellationSignal p1) {
        return db.query(p0, p1);
    }

    @Override
    public long insert(String p0, int p1, android.content.ContentValues p2) throws android.database.SQLException {
        return db.insert(p0, p1, p2);
    }

    @Override
    public int delete(String p0, String p1, Object[] p2) {
        return db.delete(p0, p1, p2);
    }

    @Override
    public int update(String p0, int p1, android.content.ContentValues p2, String p3, Object[] p4) {
        return db.update(p0, p1, p2, p3, p4);
    }

    @Override
    public void execSQL(String p0) throws android.database.SQLException {
        db.execSQL(p0);
    }

    @Override
    public void execSQL(String p0, Object[] p1) throws android.database.SQLException {
        db.execSQL(p0, p1);
    }

    @Override
    public boolean isReadOnly() {
        return db.isReadOnly();
    }

    @Override
    public boolean isOpen() {
        return db.isOpen();
    }

    @Override
    public boolean needUpgrade(int p0) {
        return db.needUpgrade(p0);
    }

    @Override
    public String getPath() {
        return db.getPath();
    }

    @Override
    public void setLocale(java.util.Locale p0) {
        db.setLocale(p0);
    }

    @Override
    public void setMaxSqlCacheSize(int p0) {
        db.setMaxSqlCacheSize(p0);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean p0) {
        db.setForeignKeyConstraintsEnabled(p0);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return db.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        db.disableWriteAheadLogging();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return db.isWriteAheadLoggingEnabled();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return db.isDatabaseIntegrityOk();
    }

    @Override
    public java.util.List<android.util.Pair<String, String>> getAttachedDbs() {
        return db.getAttachedDbs();
    }

    @Override
    public void close() throws java.io.IOException {
        db.close();
    }
}
