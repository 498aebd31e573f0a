/*
 * Manages offline audit rows for an AuditRecorder. Kind 0 deletes every row of
 * offline_audits_table in one transaction. Any other kind reads all rows, rebuilds them as
 * AuditOperation objects, and posts them as a JSON AuditBody through auditNoPassphraseCheck. The
 * ResultCallback kind 0 on that request runs this class with kind 0 on success, so the table is
 * cleared only after a successful upload. On failure the rows remain for the next attempt. Both
 * paths assert that they are off the main thread, so callers run them on the cached pool.
 */
package com.zoho.sdk.vault.providers;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.paywall.CursorColumns;
import app.secretview.SecretViewKt;
import app.security.AuditRecorder;
import app.security.OfflineAuditDao;
import com.zoho.sdk.vault.db.AuditOperation;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.AuditBody;
import com.zoho.sdk.vault.model.AuditScope;
import com.zoho.sdk.vault.model.AuditType;
import com.zoho.sdk.vault.rest.VaultApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class OfflineAuditSync extends Lambda implements Function0 {
    public final int kind;
    /**
     * Supplies both the database and the API client, as well as the session context for the upload
     * callback.
     */
    public final AuditRecorder repository;

    public OfflineAuditSync(AuditRecorder repository, int i) {
        super(0);
        this.kind = i;
        this.repository = repository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AuditRecorder auditRecorder = this.repository;
        switch (this.kind) {
            case 0:
                // Clears the offline audit table inside a transaction
                OfflineAuditDao offlineAuditDao = ((VaultDatabase) auditRecorder.database).offlineAuditDao();
                RoomDatabase db = (VaultDatabase_Impl) offlineAuditDao.database;
                db.assertNotMainThread();
                // The DAO's shared delete statement. Each acquire must be matched by a release,
                // which is why the release sits in the outer finally and runs even when the
                // transaction throws.
                SharedSQLiteStatement clearStatement = (SharedSQLiteStatement) offlineAuditDao.auditMigrations;
                SupportSQLiteStatement statement = clearStatement.acquire();
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Without this, endTransaction rolls the delete back.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    clearStatement.release(statement);
                }
                return unit;
            default:
                // Reads the cached audits and uploads them when there are any
                OfflineAuditDao auditDao = ((VaultDatabase) auditRecorder.database).offlineAuditDao();
                // The query has no bind arguments, hence the count of 0.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM offline_audits_table", 0);
                RoomDatabase auditDb = (VaultDatabase_Impl) auditDao.database;
                auditDb.assertNotMainThread();
                Cursor cursor = DBUtil.query(auditDb, query, false);
                ArrayList cachedAudits;
                try {
                    // Each lookup throws if the column is absent, so a schema mismatch fails
                    // before any row is read.
                    int idColumn = CursorColumns.getColumnIndexOrThrow(cursor, "operatedOnId");
                    int nameColumn = CursorColumns.getColumnIndexOrThrow(cursor, "operatedOnName");
                    int typeColumn = CursorColumns.getColumnIndexOrThrow(cursor, "operationType");
                    int reasonColumn = CursorColumns.getColumnIndexOrThrow(cursor, "reason");
                    int remarksColumn = CursorColumns.getColumnIndexOrThrow(cursor, "remarks");
                    int scopeColumn = CursorColumns.getColumnIndexOrThrow(cursor, "scope");
                    int timeStampColumn = CursorColumns.getColumnIndexOrThrow(cursor, "timeStamp");
                    // Pre-sized to the row count, so adding rows never resizes the list.
                    cachedAudits = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long operatedOnId = cursor.getLong(idColumn);
                        String operatedOnName = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String operationType = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                        // A row with a null operation type throws here, which aborts the whole
                        // read.
                        Intrinsics.checkNotNullParameter(operationType, "string");
                        AuditType type = AuditType.Companion.getFromCode(operationType);
                        // An unrecognized type code yields null and throws, so one bad row stops
                        // the upload.
                        Intrinsics.checkNotNull(type);
                        String reason = cursor.isNull(reasonColumn) ? null : cursor.getString(reasonColumn);
                        String remarks = cursor.isNull(remarksColumn) ? null : cursor.getString(remarksColumn);
                        // The scope is stored as an integer code and mapped back to an AuditScope.
                        int scopeValue = cursor.getInt(scopeColumn);
                        AuditScope scope = AuditScope.Companion.getFromCode(scopeValue);
                        Intrinsics.checkNotNull(scope);
                        long timeStamp = cursor.getLong(timeStampColumn);
                        cachedAudits.add(new AuditOperation(operatedOnId, operatedOnName, type, reason, remarks, scope, timeStamp));
                    }
                } finally {
                    // The cursor is closed and the query released even when a row fails to parse.
                    cursor.close();
                    query.release();
                }
                // An empty table sends no request, and the table is left as it is.
                if (!cachedAudits.isEmpty()) {
                    // Serializes a copy of the list wrapped in AuditBody as the request body.
                    String auditJson = SecretViewKt.toJsonString(new AuditBody(new ArrayList<>(cachedAudits)));
                    ((VaultApi) auditRecorder.vaultApi).auditNoPassphraseCheck(auditJson).enqueue(new ResultCallback(auditRecorder, (VaultContext) auditRecorder.vaultContext, 0));
                }
                return unit;
        }
    }
}
