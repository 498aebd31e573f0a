/*
 * Writes one AuthenticatorForWatch row on the connection passed to invoke. It either updates the
 * row through the update binder held by WatchAuthenticatorDaos or inserts it through that holder's
 * insert adapter. The entity and the operation are fixed when the object is built, and every call
 * returns Unit.
 */
package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import dbutil.CloseableUtil;
import androidx.room.util.DBUtil;
import sqlite.SqlConnection;
import com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AuthenticatorForWatchWriter implements Function1 {

    public final WatchAuthenticatorDaos daos;

    public final AuthenticatorForWatch entity;

    // 0 updates the entity, anything else inserts it
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                SqlConnection connection = (SqlConnection) obj;
                EntityStatementBinder entityStatementBinder = this.daos.updateAdapter;
                AuthenticatorForWatch watchEntity = this.entity;
                // This is the same SQL as the update binder's kind 0 query, so its 13 placeholders
                // line up with the values bind writes. The last placeholder selects the row by id.
                SupportSQLiteStatement statement = connection.prepare("UPDATE OR REPLACE `AuthenticatorForWatch` SET `secret` = ?,`appName` = ?,`label` = ?,`period` = ?,`digits` = ?,`logo` = ?,`zuid` = ?,`iconPath` = ?,`state` = ?,`algorithm` = ?,`index` = ?,`id` = ? WHERE `id` = ?");
                try {
                    entityStatementBinder.bind(statement, watchEntity);
                    statement.step();
                } catch (Throwable th) {
                    // On failure the statement is closed with the error attached, and then the
                    // original error is rethrown. On success the statement is closed after the try
                    // block instead.
                    CloseableUtil.closeFinally(statement, th);
                    throw th;
                }
                statement.close();
                DBUtil.getTotalChangedRows(connection);
                return Unit.INSTANCE;
            default:
                SqlConnection insertConnection = (SqlConnection) obj;
                this.daos.insertAdapter.insert(insertConnection, this.entity);
                return Unit.INSTANCE;
        }
    }

    public AuthenticatorForWatchWriter(WatchAuthenticatorDaos daos, AuthenticatorForWatch entity, int kind) {
        this.kind = kind;
        this.daos = daos;
        this.entity = entity;
    }
}
