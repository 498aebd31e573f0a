/*
 * Wraps a batch write of TPAGroup rows as a function over a connection, with the branch chosen by
 * mode. Mode 0 updates them through the GroupModifiedDao writer and returns the writer's result.
 * Any other mode inserts them through the DAO's cache adapter and returns Unit.
 */
package com.zoho.accounts.lannovo.v2.database;

import account.TPAGroup;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import sql.DbConnection;
import kotlin.jvm.internal.Intrinsics;

public final class TpaGroupWriter implements Function1 {
    public final GroupModifiedDao dao;
    public final int mode;
    public final TPAGroup[] groups;

    public TpaGroupWriter(GroupModifiedDao groupModifiedDao, TPAGroup[] tPAGroupArr, int i) {
        this.mode = i;
        this.dao = groupModifiedDao;
        this.groups = tPAGroupArr;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        DbConnection dbConnection = (DbConnection) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(dbConnection, "_connection");
                EntityStatementBinder entityStatementBinder = this.dao.writer;
                TPAGroup[] tPAGroupArr = this.groups;
                // Unlike SecretWriter, this update branch returns whatever updateAll returns
                // rather than Unit.
                return entityStatementBinder.updateAll(dbConnection, tPAGroupArr);
            default:
                Intrinsics.checkNotNullParameter(dbConnection, "_connection");
                this.dao.cache.insert(dbConnection, this.groups);
                return Unit.INSTANCE;
        }
    }
}
