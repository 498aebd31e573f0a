package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import checks.NullChecks;
import collections.BaseMap;
import collections.HashedMap;
import collections.KeyIterator;
import collections.KeyView;
import app.paywall.Base64Encoder;
import dbutil.BatchChunker;
import app.paywall.CursorUtil;
import app.model3.TpaModified;
import sql.DbConnection;
import sql.DbStatement;
import storage.DatabaseRoot;

import java.util.Iterator;

public final class TpaModifiedDao {
    public final InsertionAdapter cache = new InsertionAdapter(14);
    public final DatabaseRoot database;
    public final EntityStatementBinder writer;

    public TpaModifiedDao(DatabaseRoot databaseRoot) {
        this.database = databaseRoot;
        this.writer = new EntityStatementBinder(2);
    }

    /**
     * Fills each map key with its TPAModified row by tpaId; an empty map issues no query, and
     * unmatched keys keep their value.
     */
    public final void loadTpaModified(DbConnection dbConnection, HashedMap map) throws Exception {
        KeyView keySet = (KeyView) map.keySet();
        BaseMap keys = keySet.owner;
        if (keys.isEmpty()) {
            return;
        }
        // Key sets above 999 entries are loaded in batches.
        if (map.size > 999) {
            BatchChunker.chunk(map, new UserDaoAction(16, this, dbConnection));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `tpaId`,`sync`,`groupId`,`created_time`,`app_name_time`,`label_time`,`next_id_time`,`app_logo_time`,`app_secret_time`,`zuid`,`app_duration_modified`,`app_advance_options_modified` FROM `TPAModified` WHERE `tpaId` IN (");
        Base64Encoder.appendPlaceholders(keys.size, builder);
        String sb = builder.append(")").toString();
        NullChecks.checkExpression(sb, "toString(...)");
        DbStatement statement = dbConnection.prepare(sb);
        Iterator it = keySet.iterator();
        KeyIterator keyIterator = (KeyIterator) it;
        boolean hasNext = keyIterator.hasNext();
        int i = 1;
        while (hasNext) {
            statement.bindText(i, (String) keyIterator.next());
            i++;
            hasNext = keyIterator.hasNext();
        }
        try {
            int tpaIdIndex = CursorUtil.findColumn(statement, "tpaId");
            // Without a tpaId column nothing can be matched, so the map stays unchanged.
            if (tpaIdIndex == -1) {
                return;
            }
            while (statement.step()) {
                String key = statement.getText(tpaIdIndex);
                if (map.containsKey(key)) {
                    // Column positions 0 to 11 follow the SELECT list; the last column is read as
                    // a boolean, true when nonzero.
                    String tpaId = statement.getText(0);
                    String sync = statement.getText(1);
                    String groupId = statement.getText(2);
                    map.put(key, new TpaModified(tpaId, sync, groupId, statement.getLong(3), statement.getLong(4), statement.getLong(5), statement.getLong(6), statement.getLong(7), statement.getLong(8), statement.getText(9), statement.getLong(10), ((int) statement.getLong(11)) != 0));
                }
            }
        } finally {
            statement.close();
        }
    }
}
