/*
 * Binds AuditOperation entities into INSERT statements for offline_audits_table, the Room
 * insertion adapter that OfflineAuditDao drives. The mode fixed at construction picks the conflict
 * clause in createQuery: 0 gives OR REPLACE, any other value gives OR IGNORE. bind fills the seven
 * placeholders in the column order the query lists, the same way in both modes. The owning DAO
 * supplies the enum converters, and its transaction wrappers call insert or
 * insertAndReturnIdsList, which run createQuery and then bind once per entity.
 */
package app.security;

import com.zoho.sdk.vault.db.AuditOperation;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.AuditScope;
import com.zoho.sdk.vault.model.AuditType;
import kotlin.jvm.internal.Intrinsics;

public final class AuditInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Only 0 is tested, so modes 1, 2 and -1 all produce the OR IGNORE statement.
     */
    public final int mode;
    /**
     * Read on every bind to reach the DAO's lazily loaded VaultEnumConverters.
     */
    public final OfflineAuditDao parent;

    public AuditInsertAdapter(OfflineAuditDao offlineAuditDao, VaultDatabase_Impl vaultDatabase_Impl, int i) {
        super(vaultDatabase_Impl);
        this.mode = i;
        this.parent = offlineAuditDao;
    }

    @Override
    public final String createQuery() {
        // The two statements differ only in the conflict clause, so both must keep the same column
        // list to match bind.
        switch (this.mode) {
            case 0:
                return "INSERT OR REPLACE INTO `offline_audits_table` (`operatedOnId`,`operatedOnName`,`operationType`,`reason`,`remarks`,`scope`,`timeStamp`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `offline_audits_table` (`operatedOnId`,`operatedOnName`,`operationType`,`reason`,`remarks`,`scope`,`timeStamp`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                AuditOperation auditOperation = (AuditOperation) obj;
                statement.bindLong(1, auditOperation.getOperatedOnId());
                // Nullable text columns get an explicit bindNull, because bindString is given a
                // String and the null case has its own call.
                if (auditOperation.getOperatedOnName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, auditOperation.getOperatedOnName());
                }
                OfflineAuditDao offlineAuditDao = this.parent;
                VaultEnumConverters vaultEnumConverters = offlineAuditDao.getConverters();
                AuditType operationType = auditOperation.getOperationType();
                // Dereferencing the converter means a failed type-converter lookup throws here,
                // before any type column is bound.
                vaultEnumConverters.getClass();
                // The operation type must be non-null; a null throws here instead of being stored
                // as NULL.
                Intrinsics.checkNotNullParameter(operationType, "someObject");
                // The type is stored as its string code, and a null code is stored as NULL, so a
                // type without a code is written as NULL.
                String code = operationType.getCode();
                if (code == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, code);
                }
                if (auditOperation.getReason() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, auditOperation.getReason());
                }
                if (auditOperation.getRemarks() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, auditOperation.getRemarks());
                }
                VaultEnumConverters vaultEnumConverters2 = offlineAuditDao.getConverters();
                AuditScope scope = auditOperation.getScope();
                vaultEnumConverters2.getClass();
                // Scope must be non-null too, and it is stored as its integer code rather than as
                // text.
                Intrinsics.checkNotNullParameter(scope, "scope");
                statement.bindLong(6, scope.getCode());
                // The timestamp is stored as the raw long from the entity, with no conversion.
                statement.bindLong(7, auditOperation.getTimeStamp());
                return;
            // This branch repeats the case 0 bindings exactly, so the modes differ in conflict
            // handling only.
            default:
                AuditOperation auditOperation2 = (AuditOperation) obj;
                statement.bindLong(1, auditOperation2.getOperatedOnId());
                if (auditOperation2.getOperatedOnName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, auditOperation2.getOperatedOnName());
                }
                OfflineAuditDao offlineAuditDao2 = this.parent;
                VaultEnumConverters vaultEnumConverters3 = offlineAuditDao2.getConverters();
                AuditType operationType2 = auditOperation2.getOperationType();
                vaultEnumConverters3.getClass();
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
                VaultEnumConverters vaultEnumConverters4 = offlineAuditDao2.getConverters();
                AuditScope scope2 = auditOperation2.getScope();
                vaultEnumConverters4.getClass();
                Intrinsics.checkNotNullParameter(scope2, "scope");
                statement.bindLong(6, scope2.getCode());
                statement.bindLong(7, auditOperation2.getTimeStamp());
                return;
        }
    }
}
