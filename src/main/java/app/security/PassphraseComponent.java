package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * The vault database's DAO of chamber_table (VaultDatabase.passphraseComponent): its insert
 * adapter (ChamberAndJwtInsertAdapter, kind 0) binds the chamber enums through this DAO's type
 * converters.
 */
public final class PassphraseComponent extends ChamberDao {
    public final Object insertAdapter;
    public Object typeConverters;

    public PassphraseComponent(VaultDatabase_Impl vaultDatabase_Impl) {
        super(vaultDatabase_Impl);
        this.insertAdapter = new ChamberAndJwtInsertAdapter(this, vaultDatabase_Impl, 0);
    }

    /**
     * Looked up once from the database's converters, then kept.
     */
    @Override
    public synchronized VaultEnumConverters getTypeConverters() {
        if (this.typeConverters == null) {
            this.typeConverters = ((VaultDatabase_Impl) this.database).getTypeConverter(VaultEnumConverters.class);
        }
        return (VaultEnumConverters) this.typeConverters;
    }
}
