/*
 * Writes Secret entities into secrets_table through Room, one row per entity across thirty bound
 * columns. The variant fixed at construction picks the conflict rule in createQuery: replace the
 * existing row or skip the new one. For each entity, bind turns enums, the checkout timeout and
 * the validity date into plain values using VaultEnumConverters. It passes the passkey, TOTP,
 * note, name, description, URL and tag values through the encrypt methods of the repository's
 * getSecureDataDecryptor result before binding them. insertAll hands a whole list to Room's batch
 * insert, which calls bind once per element.
 */
package app.security;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.model.OwnerDetail;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SharingDirection;
import com.zoho.sdk.vault.model.SharingLevel;
import com.zoho.sdk.vault.model.TimeInMinutes;

import java.util.Date;

public final class SecretInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 selects INSERT OR REPLACE, any other value INSERT OR IGNORE
    public final int variant;
    /**
     * Supplies the converter and the encryptor that bind uses; its getters are called again for
     * each column group rather than cached.
     */
    public final SecretVaultRepository repository;

    @Override
    public final String createQuery() {
        // Every variant other than 0 falls to default, so both 1 and 7 give INSERT OR IGNORE. The
        // placeholder order in either statement fixes the indices 1 to 30 used in bind, so the two
        // must change together.
        switch (variant) {
            case 0:
                return "INSERT OR REPLACE INTO `secrets_table` (`secretId`,`classification`,`isShared`,`sharingDirection`,`sharingLevel`,`isAccessControlConfiguredForSecret`,`isPARRestrictedAccessForMe`,`requestStatus`,`ownerId`,`secretTypeId`,`logoIdentifier`,`isAutoLogin`,`isAutoSubmit`,`isFavourite`,`creationTimeDate`,`lastModifiedTime`,`policyId`,`checkOutTimeOutInMinutes`,`accessRequestId`,`passkeyDump`,`totp`,`isTrashed`,`secretNote`,`checkOutAccessValidityDate`,`encryptedSecretName`,`encryptedSecretDescription`,`encryptedUrls`,`encryptedTags`,`ownerEmailId`,`ownerName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `secrets_table` (`secretId`,`classification`,`isShared`,`sharingDirection`,`sharingLevel`,`isAccessControlConfiguredForSecret`,`isPARRestrictedAccessForMe`,`requestStatus`,`ownerId`,`secretTypeId`,`logoIdentifier`,`isAutoLogin`,`isAutoSubmit`,`isFavourite`,`creationTimeDate`,`lastModifiedTime`,`policyId`,`checkOutTimeOutInMinutes`,`accessRequestId`,`passkeyDump`,`totp`,`isTrashed`,`secretNote`,`checkOutAccessValidityDate`,`encryptedSecretName`,`encryptedSecretDescription`,`encryptedUrls`,`encryptedTags`,`ownerEmailId`,`ownerName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * The database goes to Room's base class, which compiles the statement from createQuery;
     * variant is stored without a range check.
     */
    public SecretInsertAdapter(SecretVaultRepository secretVaultRepository, VaultDatabase_Impl vaultDatabase_Impl, int variant) {
        super(vaultDatabase_Impl);
        this.variant = variant;
        this.repository = secretVaultRepository;
    }

    /**
     * Inserts the secrets and returns their row ids in list order (-1 where variant 1 skipped a
     * clash); SecretVaultRepository.fetchItems runs it inside its transaction.
     */
    public final java.util.List insertAll(java.util.List secrets) {
        // Each element must be a Secret, because bind casts every item it receives.
        return insertAndReturnIdsList(secrets);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object item) {
        // A non-Secret element throws ClassCastException here and stops the batch.
        Secret secret = (Secret) item;
        supportSQLiteStatement.bindLong(1, secret.getSecretId());
        // The getClass() calls on each converter only throw NullPointerException if the repository
        // returned null. Classification must be non-null, because getCode is called on it
        // directly; column 2 is NULL only when the code itself is null.
        VaultEnumConverters secretCache = this.repository.getSecretCache();
        Classification classification = secret.getClassification();
        secretCache.getClass();
        String code = classification.getCode();
        if (code == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, code);
        }
        // Booleans are stored as integers, for example true gives 1 and false gives 0.
        supportSQLiteStatement.bindLong(3, (long) (secret.isShareable() ? 1 : 0));
        VaultEnumConverters secretCache2 = this.repository.getSecretCache();
        SharingDirection sharingDirection = secret.getSharingDirection();
        secretCache2.getClass();
        // The converter may return null, which is stored as SQL NULL rather than an empty string.
        String sharingDirectionCode = VaultEnumConverters.sharingDirectionCode(sharingDirection);
        if (sharingDirectionCode == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, sharingDirectionCode);
        }
        VaultEnumConverters secretCache3 = this.repository.getSecretCache();
        SharingLevel sharingLevel = secret.getSharingLevel();
        secretCache3.getClass();
        // Sharing level and request status are bound as numeric codes with no null branch, so the
        // converter's long result is always written.
        supportSQLiteStatement.bindLong(5, VaultEnumConverters.sharingLevelCode(sharingLevel));
        supportSQLiteStatement.bindLong(6, (long) (secret.isAccessControlConfiguredForSecret() ? 1 : 0));
        supportSQLiteStatement.bindLong(7, (long) (secret.isPARRestrictedAccessForMe() ? 1 : 0));
        VaultEnumConverters secretCache4 = this.repository.getSecretCache();
        RequestStatus requestStatus = secret.getRequestStatus();
        secretCache4.getClass();
        supportSQLiteStatement.bindLong(8, VaultEnumConverters.requestStatusCode(requestStatus));
        supportSQLiteStatement.bindLong(9, secret.getOwnerId());
        supportSQLiteStatement.bindLong(10, secret.getSecretTypeId());
        if (secret.getLogoIdentifier() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, secret.getLogoIdentifier());
        }
        supportSQLiteStatement.bindLong(12, (long) (secret.isAutoLogin() ? 1 : 0));
        supportSQLiteStatement.bindLong(13, (long) (secret.isAutoSubmit() ? 1 : 0));
        supportSQLiteStatement.bindLong(14, (long) (secret.isFavourite() ? 1 : 0));
        // Creation time and policy id are boxed Longs; null maps to NULL and any other value is
        // unboxed.
        if (secret.getCreationTimeDate() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindLong(15, secret.getCreationTimeDate().longValue());
        }
        // lastModifiedTime has no null branch and is always written as a long.
        supportSQLiteStatement.bindLong(16, secret.getLastModifiedTime());
        if (secret.getPolicyId() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindLong(17, secret.getPolicyId().longValue());
        }
        VaultEnumConverters secretCache5 = this.repository.getSecretCache();
        TimeInMinutes checkOutTimeOutInMinutes = secret.getCheckOutTimeOutInMinutes();
        secretCache5.getClass();
        // The timeout is stored as milliseconds. Both a null TimeInMinutes and a null millisecond
        // value end up as NULL.
        Long timeInMilliseconds = null;
        if (checkOutTimeOutInMinutes != null) {
            timeInMilliseconds = checkOutTimeOutInMinutes.getTimeInMilliseconds();
        }
        if (timeInMilliseconds == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindLong(18, timeInMilliseconds.longValue());
        }
        if (secret.getAccessRequestId() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindLong(19, secret.getAccessRequestId().longValue());
        }
        // The passkey data is encrypted with encryptPasskey and stored in passkeyDump, and a null
        // result becomes NULL.
        String name = this.repository.getSecureDataDecryptor().encryptPasskey(secret.getEncryptedPasskeyData());
        if (name == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, name);
        }
        // The TOTP URL goes through encryptText before it reaches the totp column.
        String totpValue = this.repository.getSecureDataDecryptor().encryptText(secret.getSecureTotpUrl());
        if (totpValue == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, totpValue);
        }
        supportSQLiteStatement.bindLong(22, (long) (secret.isTrashed() ? 1 : 0));
        String noteValue = this.repository.getSecureDataDecryptor().encryptText(secret.getSecretNote());
        if (noteValue == null) {
            supportSQLiteStatement.bindNull(23);
        } else {
            supportSQLiteStatement.bindString(23, noteValue);
        }
        VaultEnumConverters secretCache6 = this.repository.getSecretCache();
        Date checkOutAccessValidityDate = secret.getCheckOutAccessValidityDate();
        secretCache6.getClass();
        // A Date is stored as epoch milliseconds from getTime; a Date one second after the epoch
        // binds 1000.
        Long valueOf = checkOutAccessValidityDate != null ? Long.valueOf(checkOutAccessValidityDate.getTime()) : null;
        if (valueOf == null) {
            supportSQLiteStatement.bindNull(24);
        } else {
            supportSQLiteStatement.bindLong(24, valueOf.longValue());
        }
        // The name, description and tags go through encryptText, and the URLs through encryptUrls.
        // A null result from any of these binds NULL in its column.
        String nameValue = this.repository.getSecureDataDecryptor().encryptText(secret.getEncryptedSecretName());
        if (nameValue == null) {
            supportSQLiteStatement.bindNull(25);
        } else {
            supportSQLiteStatement.bindString(25, nameValue);
        }
        String descriptionValue = this.repository.getSecureDataDecryptor().encryptText(secret.getEncryptedDescription());
        if (descriptionValue == null) {
            supportSQLiteStatement.bindNull(26);
        } else {
            supportSQLiteStatement.bindString(26, descriptionValue);
        }
        String urlsValue = this.repository.getSecureDataDecryptor().encryptUrls(secret.getEncryptedUrls());
        if (urlsValue == null) {
            supportSQLiteStatement.bindNull(27);
        } else {
            supportSQLiteStatement.bindString(27, urlsValue);
        }
        String tagsValue = this.repository.getSecureDataDecryptor().encryptText(secret.getEncryptedTags());
        if (tagsValue == null) {
            supportSQLiteStatement.bindNull(28);
        } else {
            supportSQLiteStatement.bindString(28, tagsValue);
        }
        // The owner email and name come from the nested OwnerDetail. When there is no detail, both
        // columns are set to NULL, so indices 29 and 30 get a value on every path.
        OwnerDetail ownerDetail = secret.getOwnerDetail();
        if (ownerDetail != null) {
            if (ownerDetail.getEmailId() == null) {
                supportSQLiteStatement.bindNull(29);
            } else {
                supportSQLiteStatement.bindString(29, ownerDetail.getEmailId());
            }
            if (ownerDetail.getUsername() == null) {
                supportSQLiteStatement.bindNull(30);
            } else {
                supportSQLiteStatement.bindString(30, ownerDetail.getUsername());
            }
        } else {
            supportSQLiteStatement.bindNull(29);
            supportSQLiteStatement.bindNull(30);
        }
    }
}
