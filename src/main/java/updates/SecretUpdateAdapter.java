package updates;

import app.security.SecretInsertAdapter;
import app.security.SecretVaultRepository;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.List;

/**
 * Updates stored secrets by secretId (the secrets DAO's update adapter, kind 5). Every column of
 * secrets_table is written, bound as the DAO's insert binds them; the row's secretId comes last
 * for the WHERE clause.
 */
public final class SecretUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final SecretVaultRepository repository;
    // Binds the 30 columns in the insert's order (placeholders 1 to 30).
    public final SecretInsertAdapter columns;

    public SecretUpdateAdapter(SecretVaultRepository secretVaultRepository, VaultDatabase_Impl vaultDatabase_Impl, int kind) {
        super(vaultDatabase_Impl);
        this.kind = kind;
        this.repository = secretVaultRepository;
        this.columns = new SecretInsertAdapter(secretVaultRepository, vaultDatabase_Impl, 0);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `secrets_table` SET `secretId` = ?,`classification` = ?,`isShared` = ?,`sharingDirection` = ?,`sharingLevel` = ?,`isAccessControlConfiguredForSecret` = ?,`isPARRestrictedAccessForMe` = ?,`requestStatus` = ?,`ownerId` = ?,`secretTypeId` = ?,`logoIdentifier` = ?,`isAutoLogin` = ?,`isAutoSubmit` = ?,`isFavourite` = ?,`creationTimeDate` = ?,`lastModifiedTime` = ?,`policyId` = ?,`checkOutTimeOutInMinutes` = ?,`accessRequestId` = ?,`passkeyDump` = ?,`totp` = ?,`isTrashed` = ?,`secretNote` = ?,`checkOutAccessValidityDate` = ?,`encryptedSecretName` = ?,`encryptedSecretDescription` = ?,`encryptedUrls` = ?,`encryptedTags` = ?,`ownerEmailId` = ?,`ownerName` = ? WHERE `secretId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        this.columns.bind(statement, item);
        statement.bindLong(31, ((Secret) item).getSecretId());
    }

    /** Updates every secret of the list; returns how many rows changed. */
    public final int updateAll(List secrets) {
        return handleMultiple(secrets);
    }
}
