package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * One of the vault database's DAOs (VaultDatabase.secretDataConverterProvider), built over the database by VaultDatabase_Impl.
 */
public final class SecretDataConverterProvider {
    public final Object database;

    public SecretDataConverterProvider(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }

    public Object secureConverters;

    /**
     * The converter of the secret_data_table secure-value column (CacheDao, the converter the database
     * lists for this DAO), looked up once from the database's converters, then kept.
     */
    public synchronized CacheDao secureDataConverter() {
        if (this.secureConverters == null) {
            this.secureConverters = ((androidx.room.RoomDatabase) this.database).getTypeConverter(CacheDao.class);
        }
        return (CacheDao) this.secureConverters;
    }
}
