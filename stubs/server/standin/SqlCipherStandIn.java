/*
 * SQLCipher's encrypted database (net.sqlcipher, served as an AAR) under Robolectric: its native library is built
 * for Android's devices only, so the JVM can't load it. This shadow keeps SQLCipher's Java API and runs each call on
 * the device's SQLite (android.database.sqlite, which Robolectric runs on the host): the file is at the path SQLCipher
 * was given and is not encrypted (the password is not used). What the search SDK's database (ZOSDBHelper through its
 * SQLiteOpenHelper, ZOSContentProvider) calls is here; robolectric.properties installs the shadow for every test.
 */
package standin;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;

import net.sqlcipher.DatabaseErrorHandler;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

@Implements(SQLiteDatabase.class)
public class SqlCipherStandIn {
    private android.database.sqlite.SQLiteDatabase db;
    private String path;

    /** A cursor of the host's SQLite as SQLCipher's cursor type. */
    static final class CipherCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        CipherCursor(Cursor cursor) {
            super(cursor);
        }
    }

    /**
     * Flags, factory and errorHandler are ignored: the host database always opens read-write and
     * creates the file, and its cursors never come from the given factory, unlike SQLCipher, which
     * honours all three.
     */
    @Implementation
    protected void __constructor__(String path, SQLiteDatabase.CursorFactory factory, int flags,
            DatabaseErrorHandler errorHandler) {
        this.path = path;
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    /**
     * Loads nothing in this stub; SQLCipher loads its native libraries here, and opening a
     * database fails without them.
     */
    @Implementation
    protected static void loadLibs(android.content.Context context) {
    }

    /**
     * The hook is never called, whereas SQLCipher runs its preKey and postKey around keying the
     * database.
     */
    @Implementation
    protected static SQLiteDatabase openOrCreateDatabase(String path, byte[] password,
            SQLiteDatabase.CursorFactory factory, SQLiteDatabaseHook hook, DatabaseErrorHandler errorHandler) {
        return ReflectionHelpers.callConstructor(SQLiteDatabase.class, ClassParameter.from(String.class, path),
                ClassParameter.from(SQLiteDatabase.CursorFactory.class, factory), ClassParameter.from(int.class, 0),
                ClassParameter.from(DatabaseErrorHandler.class, errorHandler));
    }

    /**
     * Takes no lock in this stub, unlike SQLCipher, which acquires the database's reentrant lock.
     */
    @Implementation
    protected void lock() {
    }

    @Implementation
    protected void unlock() {
    }

    @Implementation
    protected boolean isOpen() {
        return db.isOpen();
    }

    /**
     * Always false in this stub, even where SQLCipher would report read-only from its open flags.
     */
    @Implementation
    protected boolean isReadOnly() {
        return false;
    }

    @Implementation
    protected String getPath() {
        return path;
    }

    @Implementation
    protected int getVersion() {
        return db.getVersion();
    }

    @Implementation
    protected void setVersion(int version) {
        db.setVersion(version);
    }

    @Implementation
    protected void beginTransaction() {
        db.beginTransaction();
    }

    @Implementation
    protected void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Implementation
    protected void endTransaction() {
        db.endTransaction();
    }

    @Implementation
    protected boolean inTransaction() {
        return db.inTransaction();
    }

    @Implementation
    protected void close() {
        db.close();
    }

    @Implementation
    protected void execSQL(String sql) {
        db.execSQL(sql);
    }

    @Implementation
    protected void execSQL(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    @Implementation
    protected net.sqlcipher.Cursor rawQuery(String sql, String[] args) {
        return new CipherCursor(db.rawQuery(sql, args));
    }

    @Implementation
    protected net.sqlcipher.Cursor query(boolean distinct, String table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return new CipherCursor(db.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy,
                limit));
    }

    @Implementation
    protected net.sqlcipher.Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy) {
        return new CipherCursor(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    @Implementation
    protected net.sqlcipher.Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy, String limit) {
        return new CipherCursor(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }

    @Implementation
    protected long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    @Implementation
    protected long insertOrThrow(String table, String nullColumnHack, ContentValues values) {
        return db.insertOrThrow(table, nullColumnHack, values);
    }

    @Implementation
    protected long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflict) {
        return db.insertWithOnConflict(table, nullColumnHack, values, conflict);
    }

    @Implementation
    protected long replace(String table, String nullColumnHack, ContentValues values) {
        return db.replace(table, nullColumnHack, values);
    }

    @Implementation
    protected int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    @Implementation
    protected int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    @Implementation
    protected int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs,
            int conflict) {
        return db.updateWithOnConflict(table, values, whereClause, whereArgs, conflict);
    }
}
