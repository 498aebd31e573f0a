/*
 * Loads TPAModified rows into a map supplied by the caller and keyed by tpaId, and exposes a
 * statement binder and an insertion adapter for writes. loadTpaModified fills in values only for
 * keys already present, leaving keys without a matching row untouched. Maps above 999 keys are
 * handed to Room's RelationUtil with a callback instead of one query.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import app.model3.TpaModified;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Iterator;
import java.util.Set;

public final class TpaModifiedDao {
    public final InsertionAdapter cache = new InsertionAdapter(14);
    public final RoomDatabase database;
    /**
     * Used by SecretWriter in mode 0 to update secret rows.
     */
    public final EntityStatementBinder writer;

    public TpaModifiedDao(RoomDatabase databaseRoot) {
        this.database = databaseRoot;
        this.writer = new EntityStatementBinder(2);
    }

    /**
     * Mutates map in place, replacing the values of matched keys with TpaModified objects; nothing
     * is returned.
     */
    public final void loadTpaModified(SQLiteConnection dbConnection, ArrayMap map) throws Exception {
        Set keySet = map.keySet();
        // An empty key set returns before any statement is prepared.
        if (keySet.isEmpty()) {
            return;
        }
        // Key sets above 999 entries are loaded in batches.
        if (map.size() > 999) {
            // The callback gets this DAO and the same connection, so each batch runs on the
            // caller's connection.
            RelationUtil.recursiveFetchArrayMap(map, false, new UserDaoAction(16, this, dbConnection));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `tpaId`,`sync`,`groupId`,`created_time`,`app_name_time`,`label_time`,`next_id_time`,`app_logo_time`,`app_secret_time`,`zuid`,`app_duration_modified`,`app_advance_options_modified` FROM `TPAModified` WHERE `tpaId` IN (");
        // Adds one placeholder per key, so two keys give IN (?,?).
        StringUtil.appendPlaceholders(builder, keySet.size());
        String sb = builder.append(")").toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        SQLiteStatement statement = dbConnection.prepare(sb);
        Iterator it = keySet.iterator();
        Iterator keyIterator = it;
        boolean hasNext = keyIterator.hasNext();
        // Bind indices start at 1, as SQLite requires, and follow the key set's iteration order.
        int i = 1;
        while (hasNext) {
            statement.bindText(i, (String) keyIterator.next());
            i++;
            hasNext = keyIterator.hasNext();
        }
        try {
            int tpaIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "tpaId");
            // If the result has no tpaId column, returns without reading rows; the finally block
            // still closes the statement.
            if (tpaIdIndex == -1) {
                return;
            }
            while (statement.step()) {
                String key = statement.getText(tpaIdIndex);
                if (map.containsKey(key)) {
                    // Column positions follow the SELECT list: 0 to 2 are text ids, 3 to 8 times,
                    // 9 zuid, 10 and 11 the two modified fields.
                    String tpaId = statement.getText(0);
                    String sync = statement.getText(1);
                    String groupId = statement.getText(2);
                    // The last column becomes true for any nonzero value.
                    map.put(key, new TpaModified(tpaId, sync, groupId, statement.getLong(3), statement.getLong(4), statement.getLong(5), statement.getLong(6), statement.getLong(7), statement.getLong(8), statement.getText(9), statement.getLong(10), ((int) statement.getLong(11)) != 0));
                }
            }
        } finally {
            // Closes the statement on every path, including the early return.
            statement.close();
        }
    }
}
