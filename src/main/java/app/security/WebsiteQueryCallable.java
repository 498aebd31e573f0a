/*
 * Callable that runs a prepared Room query against the vault database and maps each row to a
 * Website built from five nullable string columns. The kind chosen at construction selects the
 * path: kind 1 wraps the read in a transaction, every other kind reads directly, and all of them
 * map rows identically. The database comes from the handler's tag, and the prepared statement is
 * released only in finalize.
 */
package app.security;

import android.database.Cursor;

import app.paywall.CursorColumns;
import app.paywall.RoomQueryHelper;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.db.Website;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WebsiteQueryCallable implements Callable {

    /**
     * Prepared query run on each call; it is released only in finalize, so the same instance can
     * be called again until then.
     */
    public final RoomSQLiteQuery statement;

    /**
     * 1 reads inside a transaction; 0 and every other value run the same plain query.
     */
    public final int kind;

    /**
     * Its tag must be the vault database; the cast in call throws ClassCastException otherwise.
     */
    public final ActionHandler handler;

    public WebsiteQueryCallable(ActionHandler handler, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Cursor cursor = RoomQueryHelper.query(((VaultDatabase_Impl) this.handler.getTag()), this.statement, false);
                try {
                    // Column indexes are looked up by name once, before iterating; a missing
                    // column throws before any row is read, and the finally still closes the
                    // cursor.
                    int websiteIdColumn = CursorColumns.getColumnIndexOrThrow(cursor, "websiteId");
                    int nameColumn = CursorColumns.getColumnIndexOrThrow(cursor, "name");
                    int descriptionColumn = CursorColumns.getColumnIndexOrThrow(cursor, "description");
                    int logoUrlColumn = CursorColumns.getColumnIndexOrThrow(cursor, "logoUrl");
                    int loginUrlColumn = CursorColumns.getColumnIndexOrThrow(cursor, "loginUrl");
                    // Presized to the row count; an empty result yields an empty list rather than
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Website website = new Website();
                        // Each column is checked for SQL NULL first, so a NULL cell becomes a null
                        // field rather than a string read.
                        website.setWebsiteId(cursor.isNull(websiteIdColumn) ? null : cursor.getString(websiteIdColumn));
                        website.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        website.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                        website.setLogoUrl(cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn));
                        website.setLoginUrl(cursor.isNull(loginUrlColumn) ? null : cursor.getString(loginUrlColumn));
                        arrayList.add(website);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when a lookup or mapping throws.
                    cursor.close();
                }
            }
            case 1: {
                RoomDatabase databaseRoot = (VaultDatabase_Impl) this.handler.getTag();
                // The transaction starts before the query, so the count and every mapped row come
                // from the same transaction.
                databaseRoot.beginTransaction();
                try {
                    Cursor cursor2 = RoomQueryHelper.query(databaseRoot, this.statement, false);
                    try {
                        int websiteIdColumn2 = CursorColumns.getColumnIndexOrThrow(cursor2, "websiteId");
                        int nameColumn2 = CursorColumns.getColumnIndexOrThrow(cursor2, "name");
                        int descriptionColumn2 = CursorColumns.getColumnIndexOrThrow(cursor2, "description");
                        int logoUrlColumn2 = CursorColumns.getColumnIndexOrThrow(cursor2, "logoUrl");
                        int loginUrlColumn2 = CursorColumns.getColumnIndexOrThrow(cursor2, "loginUrl");
                        ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                        while (cursor2.moveToNext()) {
                            Website website2 = new Website();
                            website2.setWebsiteId(cursor2.isNull(websiteIdColumn2) ? null : cursor2.getString(websiteIdColumn2));
                            website2.setName(cursor2.isNull(nameColumn2) ? null : cursor2.getString(nameColumn2));
                            website2.setDescription(cursor2.isNull(descriptionColumn2) ? null : cursor2.getString(descriptionColumn2));
                            website2.setLogoUrl(cursor2.isNull(logoUrlColumn2) ? null : cursor2.getString(logoUrlColumn2));
                            website2.setLoginUrl(cursor2.isNull(loginUrlColumn2) ? null : cursor2.getString(loginUrlColumn2));
                            arrayList2.add(website2);
                        }
                        // Marked successful only after every row is mapped; if mapping throws,
                        // endTransaction runs without this mark and the transaction is not
                        // committed.
                        databaseRoot.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        // The inner finally runs first, so the cursor is closed before the
                        // transaction ends.
                        cursor2.close();
                    }
                } finally {
                    // Runs on every path, committing only when setTransactionSuccessful was
                    // reached.
                    databaseRoot.endTransaction();
                }
            }
            default: {
                // Same steps as kind 0, with no transaction.
                Cursor cursor3 = RoomQueryHelper.query(((VaultDatabase_Impl) this.handler.getTag()), this.statement, false);
                try {
                    int websiteIdColumn3 = CursorColumns.getColumnIndexOrThrow(cursor3, "websiteId");
                    int nameColumn3 = CursorColumns.getColumnIndexOrThrow(cursor3, "name");
                    int descriptionColumn3 = CursorColumns.getColumnIndexOrThrow(cursor3, "description");
                    int logoUrlColumn3 = CursorColumns.getColumnIndexOrThrow(cursor3, "logoUrl");
                    int loginUrlColumn3 = CursorColumns.getColumnIndexOrThrow(cursor3, "loginUrl");
                    ArrayList arrayList3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        Website website3 = new Website();
                        website3.setWebsiteId(cursor3.isNull(websiteIdColumn3) ? null : cursor3.getString(websiteIdColumn3));
                        website3.setName(cursor3.isNull(nameColumn3) ? null : cursor3.getString(nameColumn3));
                        website3.setDescription(cursor3.isNull(descriptionColumn3) ? null : cursor3.getString(descriptionColumn3));
                        website3.setLogoUrl(cursor3.isNull(logoUrlColumn3) ? null : cursor3.getString(logoUrlColumn3));
                        website3.setLoginUrl(cursor3.isNull(loginUrlColumn3) ? null : cursor3.getString(loginUrlColumn3));
                        arrayList3.add(website3);
                    }
                    return arrayList3;
                } finally {
                    cursor3.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0: {
                this.statement.release();
                return;
            }
            case 1: {
                this.statement.release();
                return;
            }
            default: {
                this.statement.release();
                return;
            }
        }
    }
}
