/*
 * Loads GroupModified rows into a map supplied by the caller and keyed by groupId, and exposes a
 * statement binder and an insertion adapter for writes. loadGroupModified fills in values only for
 * keys already present, leaving keys without a matching row untouched. Maps above 999 keys are
 * handed to Room's RelationUtil with a callback rather than queried in one statement.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import app.model3.GroupModified;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Iterator;
import java.util.Set;

public final class GroupModifiedDao {
    public final InsertionAdapter cache = new InsertionAdapter(12);
    public final RoomDatabase database;
    /**
     * Used by TpaGroupWriter in mode 0 to update group rows.
     */
    public final EntityStatementBinder writer;

    public GroupModifiedDao(RoomDatabase databaseRoot) {
        this.database = databaseRoot;
        this.writer = new EntityStatementBinder(1);
    }

    /**
     * Mutates map in place, replacing the values of matched keys with GroupModified objects;
     * nothing is returned.
     */
    public final void loadGroupModified(SQLiteConnection dbConnection, ArrayMap map) throws Exception {
        Set keySet = map.keySet();
        // An empty key set returns before any statement is prepared.
        if (keySet.isEmpty()) {
            return;
        }
        // Key sets above 999 entries are loaded in batches.
        if (map.size() > 999) {
            // The callback gets this DAO and the same connection, so each batch runs on the
            // caller's connection.
            RelationUtil.recursiveFetchArrayMap(map, false, new UserDaoAction(12, this, dbConnection));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `groupId`,`sync`,`created_time`,`group_name_time`,`next_id_time`,`zuid` FROM `GroupModified` WHERE `groupId` IN (");
        // Adds one placeholder per key, so three keys give IN (?,?,?).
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
            int groupIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "groupId");
            // If the result has no groupId column, returns without reading rows; the finally block
            // still closes the statement.
            if (groupIdIndex == -1) {
                return;
            }
            while (statement.step()) {
                String key = statement.getText(groupIdIndex);
                if (map.containsKey(key)) {
                    // Column positions follow the SELECT list: 0 groupId, 1 sync, 2 to 4 the three
                    // times, 5 zuid.
                    String groupId = statement.getText(0);
                    map.put(key, new GroupModified(groupId, statement.getText(1), statement.getLong(2), statement.getLong(3), statement.getLong(4), statement.getText(5)));
                }
            }
        } finally {
            statement.close();
        }
    }
}
