/*
 * Builds Room delete and update statements for rows of offline_audits_table, identifying each row
 * by four key columns: operatedOnId, operatedOnName, operationType and timeStamp. Mode 0 gives a
 * DELETE matched on those four columns. Any other mode gives an UPDATE OR IGNORE that rewrites all
 * seven columns of the row whose key matches. bind fills placeholders in the order createQuery
 * lists them, with the enum codes taken from the parent DAO's converters, and OfflineAuditDao runs
 * handleMultiple inside its transaction.
 */
package app.security;

import com.zoho.sdk.vault.db.AuditOperation;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.AuditScope;
import com.zoho.sdk.vault.model.AuditType;
import kotlin.jvm.internal.Intrinsics;

public final class AuditUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Only 0 is tested; every other value selects the UPDATE statement.
     */
    public final int mode;
    public final OfflineAuditDao parent;

    public AuditUpdateAdapter(OfflineAuditDao offlineAuditDao, VaultDatabase_Impl vaultDatabase_Impl, int i) {
        super(vaultDatabase_Impl);
        this.mode = i;
        this.parent = offlineAuditDao;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // Four placeholders, all in the WHERE clause; reason, remarks and scope play no
                // part in matching.
                return "DELETE FROM `offline_audits_table` WHERE `operatedOnId` = ? AND `operatedOnName` = ? AND `operationType` = ? AND `timeStamp` = ?";
            default:
                // Eleven placeholders: 1 to 7 are the new values in SET order, and 8 to 11 repeat
                // the four key columns for WHERE; OR IGNORE skips a row whose update would break a
                // constraint rather than failing the statement.
                return "UPDATE OR IGNORE `offline_audits_table` SET `operatedOnId` = ?,`operatedOnName` = ?,`operationType` = ?,`reason` = ?,`remarks` = ?,`scope` = ?,`timeStamp` = ? WHERE `operatedOnId` = ? AND `operatedOnName` = ? AND `operationType` = ? AND `timeStamp` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                // The delete binds only the four key fields, in WHERE order.
                AuditOperation auditOperation = (AuditOperation) obj;
                statement.bindLong(1, auditOperation.getOperatedOnId());
                if (auditOperation.getOperatedOnName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, auditOperation.getOperatedOnName());
                }
                VaultEnumConverters vaultEnumConverters = this.parent.getConverters();
                AuditType operationType = auditOperation.getOperationType();
                vaultEnumConverters.getClass();
                // A null operation type throws here, so it cannot reach the key match as NULL.
                Intrinsics.checkNotNullParameter(operationType, "someObject");
                String code = operationType.getCode();
                if (code == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, code);
                }
                // The timestamp is the fourth key placeholder in the delete, not the seventh as in
                // the update.
                statement.bindLong(4, auditOperation.getTimeStamp());
                return;
            default:
                AuditOperation auditOperation2 = (AuditOperation) obj;
                // Indexes 1 to 7 bind the new column values exactly as the insert adapter does.
                statement.bindLong(1, auditOperation2.getOperatedOnId());
                if (auditOperation2.getOperatedOnName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, auditOperation2.getOperatedOnName());
                }
                OfflineAuditDao offlineAuditDao = this.parent;
                VaultEnumConverters vaultEnumConverters2 = offlineAuditDao.getConverters();
                AuditType operationType2 = auditOperation2.getOperationType();
                vaultEnumConverters2.getClass();
                Intrinsics.checkNotNullParameter(operationType2, "someObject");
                String code2 = operationType2.getCode();
                if (code2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, code2);
                }
                if (auditOperation2.getReason() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, auditOperation2.getReason());
                }
                if (auditOperation2.getRemarks() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, auditOperation2.getRemarks());
                }
                VaultEnumConverters vaultEnumConverters3 = offlineAuditDao.getConverters();
                AuditScope scope = auditOperation2.getScope();
                vaultEnumConverters3.getClass();
                Intrinsics.checkNotNullParameter(scope, "scope");
                // The scope is stored as its integer code.
                statement.bindLong(6, scope.getCode());
                statement.bindLong(7, auditOperation2.getTimeStamp());
                // The WHERE key is read from the same entity as the SET values, so a row can only
                // be found through its current key; for example, an entity with id 5, name "a" and
                // timestamp 100 updates the row keyed 5, "a", its type code and 100, and changing
                // any key field in the entity makes it match a different row, not the old one.
                statement.bindLong(8, auditOperation2.getOperatedOnId());
                if (auditOperation2.getOperatedOnName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, auditOperation2.getOperatedOnName());
                }
                VaultEnumConverters vaultEnumConverters4 = offlineAuditDao.getConverters();
                AuditType operationType3 = auditOperation2.getOperationType();
                vaultEnumConverters4.getClass();
                // The key's type code is converted again, independently of index 3, and gives the
                // same result for the same entity.
                Intrinsics.checkNotNullParameter(operationType3, "someObject");
                String code3 = operationType3.getCode();
                if (code3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, code3);
                }
                // The last placeholder closes the WHERE clause, completing all eleven.
                statement.bindLong(11, auditOperation2.getTimeStamp());
                return;
        }
    }
}
