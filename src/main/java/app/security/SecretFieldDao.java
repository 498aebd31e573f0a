package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * The vault database's DAO of secret_type_fields_table (VaultDatabase.passphraseViewModel), built
 * over the database by VaultDatabase_Impl; its update adapter (ZennonixUpdateAdapter) codes the
 * field type through the database's VaultEnumConverters.
 */
public final class SecretFieldDao {
    public final Object database;
    public Object converters;

    /** The insert adapter of the fields' rows (dao.PassphraseInsertAdapter). */
    public Object insertAdapter;

    public SecretFieldDao(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
        this.insertAdapter = new dao.PassphraseInsertAdapter(vaultDatabase_Impl);
    }

    /**
     * Looked up once from the database's converters, then kept.
     */
    public synchronized VaultEnumConverters enumConverters() {
        if (this.converters == null) {
            this.converters = ((androidx.room.RoomDatabase) this.database).getTypeConverter(VaultEnumConverters.class);
        }
        return (VaultEnumConverters) this.converters;
    }

    public static VaultEnumConverters enumConvertersOf(SecretFieldDao dao) {
        return dao.enumConverters();
    }
}
