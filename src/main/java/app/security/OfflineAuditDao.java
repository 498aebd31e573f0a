/*
 * Runs Room writes on offline_audits_table in transactions, through adapters built once in the
 * database constructor. insertAuditOperation writes one entity with OR REPLACE. fetchItems inserts
 * a batch with OR IGNORE and returns the row IDs. clearItems applies the UPDATE adapter to a
 * batch. Each write goes through the same sequence: it asserts no suspending transaction is
 * active, begins a transaction, runs the adapter, marks the transaction successful and ends it in
 * finally.
 */
package app.security;

import com.zoho.sdk.vault.db.AuditOperation;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.List;

public final class OfflineAuditDao implements SecretLoader {
    /**
     * Every write method casts this field to VaultDatabase_Impl.
     */
    public final Object database;
    public final Object insertAudit;
    /**
     * Filled on the first getConverters call and reused after that.
     */
    public Object converters;
    public final Object insertAuditIgnore;
    public Object updateAudit;
    public Object auditMigrations;

    public OfflineAuditDao(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
        this.insertAudit = new AuditInsertAdapter(this, vaultDatabase_Impl, 0);
        this.insertAuditIgnore = new AuditInsertAdapter(this, vaultDatabase_Impl, 1);
        // The delete adapter is created but not kept.
        new AuditUpdateAdapter(this, vaultDatabase_Impl, 0);
        this.updateAudit = new AuditUpdateAdapter(this, vaultDatabase_Impl, 1);
        this.auditMigrations = new DaoFactory2(vaultDatabase_Impl, 19);
    }

    /**
     * Synchronized, so concurrent binds on first use look up and cache the converter only once;
     * later calls return the cached instance.
     */
    public synchronized VaultEnumConverters getConverters() {
        if (((VaultEnumConverters) this.converters) == null) {
            this.converters = (VaultEnumConverters) ((VaultDatabase_Impl) this.database).getTypeConverter(VaultEnumConverters.class);
        }
        return (VaultEnumConverters) this.converters;
    }

    /**
     * OR REPLACE means a row that collides on a uniqueness constraint is replaced by this entity.
     */
    public void insertAuditOperation(Object obj) {
        AuditOperation auditOperation = (AuditOperation) obj;
        androidx.room.RoomDatabase roomDatabase_Impl = (VaultDatabase_Impl) this.database;
        roomDatabase_Impl.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        roomDatabase_Impl.beginTransaction();
        try {
            ((AuditInsertAdapter) this.insertAudit).insert(auditOperation);
            roomDatabase_Impl.setTransactionSuccessful();
        } finally {
            roomDatabase_Impl.endTransaction();
        }
    }

    @Override
    public java.util.List fetchItems(List list) {
        androidx.room.RoomDatabase roomDatabase_Impl = (VaultDatabase_Impl) this.database;
        roomDatabase_Impl.assertNotSuspendingTransaction();
        roomDatabase_Impl.beginTransaction();
        try {
            java.util.List alCount = ((AuditInsertAdapter) this.insertAuditIgnore).insertAndReturnIdsList(list);
            roomDatabase_Impl.setTransactionSuccessful();
            return alCount;
        } finally {
            roomDatabase_Impl.endTransaction();
        }
    }

    @Override
    public void clearItems(List list) {
        androidx.room.RoomDatabase roomDatabase_Impl = (VaultDatabase_Impl) this.database;
        roomDatabase_Impl.assertNotSuspendingTransaction();
        roomDatabase_Impl.beginTransaction();
        try {
            ((AuditUpdateAdapter) this.updateAudit).handleMultiple(list);
            roomDatabase_Impl.setTransactionSuccessful();
        } finally {
            roomDatabase_Impl.endTransaction();
        }
    }

    /**
     * This constructor stores lifecycle objects in the same fields, so the Room methods, which
     * cast database to VaultDatabase_Impl, work only on instances made with the database
     * constructor.
     */
    public OfflineAuditDao(androidx.lifecycle.Lifecycle lifecycle, androidx.lifecycle.Lifecycle.State lifecycleState, androidx.lifecycle.DispatchQueue dispatcher, kotlinx.coroutines.Job parent) {
        this.database = lifecycle;
        this.insertAudit = lifecycleState;
        this.converters = dispatcher;
        this.insertAuditIgnore = parent;
    }
}
