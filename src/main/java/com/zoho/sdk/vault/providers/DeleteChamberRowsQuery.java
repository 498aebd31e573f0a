/*
 * Deletes rows by chamber id and returns the number removed as an Integer. Variant 0 deletes from
 * chamber_table through the chamber DAO's database, and any other variant deletes from
 * chamber_hierarchy_table through the hierarchy DAO's database. Both build an IN list with one
 * placeholder per id, bind the ids, and run the delete in a short transaction.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.StringUtil;

public final class DeleteChamberRowsQuery extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the chamber_table delete; any other value selects the hierarchy delete.
     */
    public final int variant;
    public final ChamberRepository providerHolder;

    public DeleteChamberRowsQuery(ChamberRepository chamberRepository, int i) {
        super(1);
        this.variant = i;
        this.providerHolder = chamberRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "subListToDelete");
                VaultDatabase_Impl vaultDatabase_Impl = (VaultDatabase_Impl) this.providerHolder.getDatabase().chamberDao().database;
                // Throws when called on the main thread, so invoke has to run on a worker thread.
                vaultDatabase_Impl.assertNotMainThread();
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM chamber_table WHERE chamberId IN (");
                // One ? per id, so 3 ids give "IN (?,?,?)"; the list has to stay within SQLite's
                // limit on bound parameters.
                StringUtil.appendPlaceholders(sb, list.size());
                sb.append(")");
                androidx.sqlite.db.SupportSQLiteStatement statement = vaultDatabase_Impl.compileStatement(sb.toString());
                // Bind positions start at 1; a null id binds NULL, which never equals any
                // chamberId, so it deletes nothing.
                int i = 1;
                for (Long l : (List<Long>) list) {
                    if (l == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindLong(i, l.longValue());
                    }
                    i++;
                }
                // Only the execute runs inside the transaction; endTransaction in finally rolls
                // back if the delete throws before setTransactionSuccessful.
                vaultDatabase_Impl.beginTransaction();
                try {
                    int deleted = statement.executeUpdateDelete();
                    vaultDatabase_Impl.setTransactionSuccessful();
                    return Integer.valueOf(deleted);
                } finally {
                    vaultDatabase_Impl.endTransaction();
                }
            // Mirrors case 0 on the hierarchy table, matching rows on their chamberId column.
            default:
                List ids = (List) obj;
                Intrinsics.checkNotNullParameter(ids, "subListToDelete");
                VaultDatabase_Impl database = (VaultDatabase_Impl) this.providerHolder.getDatabase().getChamberHierarchyDao().database;
                database.assertNotMainThread();
                StringBuilder query = new StringBuilder();
                query.append("DELETE FROM chamber_hierarchy_table WHERE chamberId in (");
                StringUtil.appendPlaceholders(query, ids.size());
                query.append(")");
                androidx.sqlite.db.SupportSQLiteStatement hierarchyStatement = database.compileStatement(query.toString());
                int position = 1;
                for (Long chamberId : (List<Long>) ids) {
                    if (chamberId == null) {
                        hierarchyStatement.bindNull(position);
                    } else {
                        hierarchyStatement.bindLong(position, chamberId.longValue());
                    }
                    position++;
                }
                database.beginTransaction();
                try {
                    int deletedCount = hierarchyStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Integer.valueOf(deletedCount);
                } finally {
                    database.endTransaction();
                }
        }
    }
}
