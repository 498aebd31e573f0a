package app.security;

import app.zennonix.ZennonixUpdateAdapter;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.List;

/**
 * The fields hold the Room adapters for passkey storage, under the names of their former roles.
 */
public final class PasskeyDao implements SecretLoader {
    public final Object checkableTintIds;
    public final Object toggleTintIds;
    public final Object colorIds;
    public final Object progressTintIds;
    public final Object buttonTintIds;
    public Object cache;
    // The database and the OR REPLACE inserter under the names the passkey insert reads.
    public final Object database;
    public final Object insertAdapter;

    public PasskeyDao(VaultDatabase_Impl vaultDatabase_Impl) {
        // In this form buttonTintIds holds the database, toggleTintIds the OR IGNORE inserter and
        // progressTintIds the update adapter used by clearItems.
        this.buttonTintIds = vaultDatabase_Impl;
        this.checkableTintIds = new PasskeyInsertAdapter(this, vaultDatabase_Impl, 0);
        this.database = this.buttonTintIds;
        this.insertAdapter = this.checkableTintIds;
        this.toggleTintIds = new PasskeyInsertAdapter(this, vaultDatabase_Impl, 1);
        this.colorIds = new EntryWriter(vaultDatabase_Impl, 7);
        this.progressTintIds = new ZennonixUpdateAdapter(this, vaultDatabase_Impl, 4);
        new DaoFactory2(vaultDatabase_Impl, 21);
    }

    /**
     * Synchronized lazy lookup of the converter from the database's type map; valid only with the
     * database constructor.
     */
    // The converter under the name the passkey update adapter calls it (ZennonixUpdateAdapter).
    public CacheDao secureDataConverter() {
        return getCache();
    }

    public synchronized CacheDao getCache() {
        if (((CacheDao) this.cache) == null) {
            this.cache = (CacheDao) ((VaultDatabase_Impl) this.buttonTintIds).getTypeConverter(CacheDao.class);
        }
        return (CacheDao) this.cache;
    }

    @Override
    public java.util.List fetchItems(List list) {
        androidx.room.RoomDatabase roomDatabase_Impl = (VaultDatabase_Impl) this.buttonTintIds;
        roomDatabase_Impl.assertNotSuspendingTransaction();
        roomDatabase_Impl.beginTransaction();
        try {
            // OR IGNORE insert, so passkeys already stored are kept and the batch does not fail on
            // conflict.
            java.util.List alCount = ((PasskeyInsertAdapter) this.toggleTintIds).insertAndReturnIdsList(list);
            roomDatabase_Impl.setTransactionSuccessful();
            return alCount;
        } finally {
            roomDatabase_Impl.endTransaction();
        }
    }

    @Override
    public void clearItems(List list) {
        androidx.room.RoomDatabase roomDatabase_Impl = (VaultDatabase_Impl) this.buttonTintIds;
        roomDatabase_Impl.assertNotSuspendingTransaction();
        roomDatabase_Impl.beginTransaction();
        try {
            ((ZennonixUpdateAdapter) this.progressTintIds).handleMultiple(list);
            roomDatabase_Impl.setTransactionSuccessful();
        } finally {
            roomDatabase_Impl.endTransaction();
        }
    }
}
