package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * The vault database's DAO of the file_info_table rows (VaultDatabase.fileInfoDao), built over the database by VaultDatabase_Impl.
 */
public final class FileInfoDao {
    public final Object database;

    public FileInfoDao(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }
}
