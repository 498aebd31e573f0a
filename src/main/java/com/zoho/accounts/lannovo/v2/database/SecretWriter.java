/*
 * Wraps a batch write of TPASecrets rows as a function over a connection, so it can be run
 * wherever a Function1 is accepted. Both branches work through the same TpaModifiedDao: its writer
 * for updates, its cache adapter for inserts.
 */
package com.zoho.accounts.lannovo.v2.database;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import sql.DbConnection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 updates the given secrets through the DAO writer, any other mode inserts them through the
 * cache adapter; both return Unit.
 */
public final class SecretWriter implements Function1 {
    /**
     * Supplies both the writer and the cache adapter, so it must be non-null for either mode.
     */
    public final TpaModifiedDao dao;
    public final int mode;
    /**
     * Stored as given and passed whole to the writer or the adapter.
     */
    public final TPASecrets[] secrets;

    public SecretWriter(TpaModifiedDao tpaModifiedDao, TPASecrets[] tPASecretsArr, int i) {
        this.mode = i;
        this.dao = tpaModifiedDao;
        this.secrets = tPASecretsArr;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // The cast runs before the mode check, so a non-DbConnection argument fails in both
        // branches.
        DbConnection dbConnection = (DbConnection) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(dbConnection, "_connection");
                EntityStatementBinder entityStatementBinder = this.dao.writer;
                TPASecrets[] tPASecretsArr = this.secrets;
                entityStatementBinder.updateAll(dbConnection, tPASecretsArr);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(dbConnection, "_connection");
                this.dao.cache.insert(dbConnection, this.secrets);
                return Unit.INSTANCE;
        }
    }
}
