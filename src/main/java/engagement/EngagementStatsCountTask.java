package engagement;

import B3.U_2;
import B3.j0_2;

import app.security.SecretQueryStatement;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;

/**
 * Runs one of three shared statements that take a single int, chosen by classId: 0 firstQuery, 1
 * secondQuery, any other value thirdQuery.
 */
public final class EngagementStatsCountTask implements Callable {
    public final int classId;
    public final SecretDraftCallback dao;
    public final int bindValue;

    public EngagementStatsCountTask(SecretDraftCallback dao, int bindValue, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.bindValue = bindValue;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                {
                    SecretDraftCallback secretDraftCallback = this.dao;
                    j0_2 sharedStatement = (SecretQueryStatement) secretDraftCallback.firstQuery;
                    P3.j sqlStatement = sharedStatement.a();
                    // bindValue fills the only placeholder, at index 1.
                    sqlStatement.h(1, this.bindValue);
                    U_2 database = (ZennonixDB_Impl) secretDraftCallback.database;
                    // Each statement runs in a transaction that commits only if execution
                    // completes without throwing.
                    database.c();
                    try {
                        sqlStatement.l();
                        database.z();
                    } finally {
                        database.t();
                        // The statement is released in finally so a failed run still frees it for
                        // reuse.
                        sharedStatement.u(sqlStatement);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    SecretDraftCallback secretDraftCallback2 = this.dao;
                    j0_2 sharedStatement2 = (SecretQueryStatement) secretDraftCallback2.secondQuery;
                    P3.j sqlStatement2 = sharedStatement2.a();
                    sqlStatement2.h(1, this.bindValue);
                    U_2 database2 = (ZennonixDB_Impl) secretDraftCallback2.database;
                    database2.c();
                    try {
                        sqlStatement2.l();
                        database2.z();
                    } finally {
                        database2.t();
                        sharedStatement2.u(sqlStatement2);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    SecretDraftCallback secretDraftCallback3 = this.dao;
                    j0_2 sharedStatement3 = (SecretQueryStatement) secretDraftCallback3.thirdQuery;
                    P3.j sqlStatement3 = sharedStatement3.a();
                    sqlStatement3.h(1, this.bindValue);
                    U_2 database3 = (ZennonixDB_Impl) secretDraftCallback3.database;
                    database3.c();
                    try {
                        sqlStatement3.l();
                        database3.z();
                    } finally {
                        database3.t();
                        sharedStatement3.u(sqlStatement3);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
